/*
 * Binds five values: type and signature as strings, the compilation unit id and declaring type as
 * ints, and the name string last.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdateFieldParameterizer implements Parameterizer {
    private String type;
    private String signature;
    private int compilationUnitId;
    private int declaringType;
    private String name;
    UpdateFieldParameterizer(String type, String signature, int compilationUnitId, int declaringType, String name) {
        this.type = type;
        this.signature = signature;
        this.compilationUnitId = compilationUnitId;
        this.declaringType = declaringType;
        this.name = name;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, type);
        ps.setString(2, signature);
        // Positions 1 and 2 are both strings and positions 3 and 4 are both ints, so a swap within
        // either pair binds silently; the statement must list its placeholders in this order.
        ps.setInt(3, compilationUnitId);
        ps.setInt(4, declaringType);
        ps.setString(5, name);
    }
}
