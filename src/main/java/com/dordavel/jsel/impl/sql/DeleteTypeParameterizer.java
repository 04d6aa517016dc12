/*
 * Binds a unit id, then a name id, to Engine.deleteType. Together the two pick one TYPE row, and
 * the binding order follows COMPILATION_UNIT_ID = ? AND NAME = ?.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class DeleteTypeParameterizer implements Parameterizer {
    
    private int _CompilationUnitId;
    private int _Name;
    
    DeleteTypeParameterizer(int CompilationUnitId, int Name) {
        _CompilationUnitId = CompilationUnitId;
        _Name = Name;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _CompilationUnitId);
        ps.setInt(nextParam++, _Name);
    }
    
}
