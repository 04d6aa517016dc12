/*
 * Binds a compilation unit id at position 1 and an optional declaring type at position 2, so the
 * same statement can be bound with or without a declaring type value.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

class TypeByDeclaringTypeParameterizer implements Parameterizer {
    private int compilationUnitId;
    private Integer declaringType;
    TypeByDeclaringTypeParameterizer(int compilationUnitId, Integer declaringType) {
        this.compilationUnitId = compilationUnitId;
        this.declaringType = declaringType;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, compilationUnitId);
        // A null declaringType goes out through setNull with the INTEGER type; otherwise the boxed
        // value goes through setObject with that type, so 7 binds as integer 7.
        if (declaringType == null) {
            ps.setNull(2, Types.INTEGER);
        }
        else {
            ps.setObject(2, declaringType, Types.INTEGER);
        }
    }
}
