/*
 * Holds the eight values of one operation row and writes them into a prepared statement on
 * parameterize: three integer ids first, then name, return type, parameters, modifiers and
 * signature as strings. The values are fixed at construction, so one instance can fill several
 * statements that share the same placeholder layout.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class Engine$InsertOperationParameterizer_38 implements Parameterizer {
    
    private int _Id;
    private int _CompilationUnitId;
    private int _DeclaringType;
    private String _Name;
    private String _ReturnType;
    private String _Parameters;
    private String _Modifiers;
    private String _Signature;
    
    Engine$InsertOperationParameterizer_38(int Id, int CompilationUnitId, int DeclaringType, String Name, String ReturnType, String Parameters, String Modifiers, String Signature) {
        _Id = Id;
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
        _Name = Name;
        _ReturnType = ReturnType;
        _Parameters = Parameters;
        _Modifiers = Modifiers;
        _Signature = Signature;
    }
    
    /**
     * Placeholders run from 1 to 8; if the statement has fewer, the setter for a missing index
     * throws SQLException.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _Id);
        ps.setInt(nextParam++, _CompilationUnitId);
        ps.setInt(nextParam++, _DeclaringType);
        ps.setString(nextParam++, _Name);
        ps.setString(nextParam++, _ReturnType);
        ps.setString(nextParam++, _Parameters);
        ps.setString(nextParam++, _Modifiers);
        ps.setString(nextParam++, _Signature);
    }
    
}
