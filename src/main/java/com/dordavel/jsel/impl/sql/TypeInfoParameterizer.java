package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds package id, compilation unit name, then name; the string sits in the middle at position 2.
 */
class TypeInfoParameterizer implements Parameterizer {
    private int packageId;
    private String compilationUnitName;
    private int name;
    TypeInfoParameterizer(int packageId, String compilationUnitName, int name) {
        this.packageId = packageId;
        this.compilationUnitName = compilationUnitName;
        this.name = name;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, packageId);
        ps.setString(2, compilationUnitName);
        ps.setInt(3, name);
    }
}
