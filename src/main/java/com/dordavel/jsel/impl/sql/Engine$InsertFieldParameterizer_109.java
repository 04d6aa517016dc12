/*
 * Carries the values of one field row and binds them to a prepared statement on parameterize:
 * compilation unit id and declaring type as integers, then name, type and signature as strings.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class Engine$InsertFieldParameterizer_109 implements Parameterizer {
    
    private int _CompilationUnitId;
    private int _DeclaringType;
    private String _Name;
    private String _Type;
    private String _Signature;
    
    Engine$InsertFieldParameterizer_109(int CompilationUnitId, int DeclaringType, String Name, String Type, String Signature) {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
        _Name = Name;
        _Type = Type;
        _Signature = Signature;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        // Numbering starts at 1 as JDBC requires, and each setter advances nextParam, so
        // reordering these lines reorders the placeholders they fill.
        int nextParam = 1;
        ps.setInt(nextParam++, _CompilationUnitId);
        ps.setInt(nextParam++, _DeclaringType);
        ps.setString(nextParam++, _Name);
        ps.setString(nextParam++, _Type);
        ps.setString(nextParam++, _Signature);
    }
    
}
