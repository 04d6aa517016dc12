/*
 * Binds a description then a name, both strings; because the types match, a statement expecting
 * the name first would still accept them but pair each with the wrong column.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdateRepositoryParameterizer implements Parameterizer {
    private String description;
    private String name;
    UpdateRepositoryParameterizer(String description, String name) {
        this.description = description;
        this.name = name;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, description);
        ps.setString(2, name);
    }
}
