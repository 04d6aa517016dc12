/*
 * Binds a compilation unit id at position 1 and a name at position 2, both as ints; since they
 * share a type, nothing here catches the two being swapped.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class TypeParameterizer implements Parameterizer {
    private int compilationUnitId;
    private int name;
    TypeParameterizer(int compilationUnitId, int name) {
        this.compilationUnitId = compilationUnitId;
        this.name = name;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, compilationUnitId);
        ps.setInt(2, name);
    }
}
