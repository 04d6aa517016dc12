/*
 * Binds the eight values of one operation row, three ints followed by five strings, to
 * placeholders 1 to 8 of a prepared statement in constructor order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertOperationParameterizer implements Parameterizer {
    
    private int _Id;
    private int _CompilationUnitId;
    private int _DeclaringType;
    private String _Name;
    private String _ReturnType;
    /**
     * Parameters and modifiers are each held as a single string and are bound as one placeholder
     * value each.
     */
    private String _Parameters;
    private String _Modifiers;
    private String _Signature;
    
    InsertOperationParameterizer(int Id, int CompilationUnitId, int DeclaringType, String Name, String ReturnType, String Parameters, String Modifiers, String Signature) {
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
     * nextParam runs from 1 to 8: Id, CompilationUnitId and DeclaringType take 1 to 3 with setInt,
     * then Name, ReturnType, Parameters, Modifiers and Signature take 4 to 8 with setString.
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
