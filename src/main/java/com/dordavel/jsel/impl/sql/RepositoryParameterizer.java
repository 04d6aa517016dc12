/*
 * Binds a single name, captured by the constructor, as string placeholder 1 of whatever prepared
 * statement the caller passes in.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class RepositoryParameterizer implements Parameterizer {
    private String name;
    RepositoryParameterizer(String name) {
        this.name = name;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, name);
    }
}
