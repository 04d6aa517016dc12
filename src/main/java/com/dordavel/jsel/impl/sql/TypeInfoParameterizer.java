package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds compilation unit id, name, then id; the string sits in the middle at position 2.
 */
class TypeInfoParameterizer implements Parameterizer {
    private int compilationUnitId;
    private String name;
    private int id;
    TypeInfoParameterizer(int compilationUnitId, String name, int id) {
        this.compilationUnitId = compilationUnitId;
        this.name = name;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, compilationUnitId);
        ps.setString(2, name);
        ps.setInt(3, id);
    }
}
