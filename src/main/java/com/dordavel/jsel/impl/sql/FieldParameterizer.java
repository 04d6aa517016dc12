/*
 * Binds a compilation unit id, a declaring type and a name to placeholders 1 to 3 of a prepared
 * statement, in that order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class FieldParameterizer implements Parameterizer {
    
    private int _CompilationUnitId;
    private int _DeclaringType;
    private String _Name;
    
    FieldParameterizer(int CompilationUnitId, int DeclaringType, String Name) {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
        _Name = Name;
    }
    
    /**
     * The two ints are bound first, so Name always lands on placeholder 3, and any value added
     * before it would shift it.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _CompilationUnitId);
        ps.setInt(nextParam++, _DeclaringType);
        ps.setString(nextParam++, _Name);
    }
    
}
