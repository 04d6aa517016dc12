/*
 * Binds a unit id and an optional declaring type to the two placeholders of
 * Engine.deleteTypeByDeclaringType, in that order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

class DeleteTypeByDeclaringTypeParameterizer implements Parameterizer {
    
    private int _CompilationUnitId;
    private Integer _DeclaringType;
    
    DeleteTypeByDeclaringTypeParameterizer(int CompilationUnitId, Integer DeclaringType) {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _CompilationUnitId);
        // A null declaring type is bound as a typed SQL NULL, which the statement's IS NOT
        // DISTINCT FROM then matches to rows with no declaring type.
        if (_DeclaringType == null) {
            ps.setNull(nextParam++, Types.INTEGER);
        } else {
            ps.setObject(nextParam++, _DeclaringType, Types.INTEGER);
        }
    }
    
}
