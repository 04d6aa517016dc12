/*
 * Binds one int, captured at construction, as placeholder 1 of the prepared statement passed to
 * parameterize.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class TypeByNameParameterizer implements Parameterizer {
    private int name;
    TypeByNameParameterizer(int name) {
        this.name = name;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, name);
    }
}
