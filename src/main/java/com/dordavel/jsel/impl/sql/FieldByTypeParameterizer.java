/*
 * Binds a compilation unit id to placeholder 1 and a declaring type to placeholder 2 of a prepared
 * statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class FieldByTypeParameterizer implements Parameterizer {
    
    private int _CompilationUnitId;
    private int _DeclaringType;
    
    FieldByTypeParameterizer(int CompilationUnitId, int DeclaringType) {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
    }
    
    /**
     * Both values are ints, so swapping the two set calls would still compile but would bind each
     * value to the other's placeholder.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _CompilationUnitId);
        ps.setInt(nextParam++, _DeclaringType);
    }
    
}
