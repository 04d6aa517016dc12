/*
 * Binds the five values of a field row to placeholders 1 to 5 of a prepared statement: a
 * compilation unit id and a declaring type, then name, type and signature strings.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertFieldParameterizer implements Parameterizer {
    
    private int _CompilationUnitId;
    private int _DeclaringType;
    private String _Name;
    private String _Type;
    private String _Signature;
    
    InsertFieldParameterizer(int CompilationUnitId, int DeclaringType, String Name, String Type, String Signature) {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
        _Name = Name;
        _Type = Type;
        _Signature = Signature;
    }
    
    /**
     * The three strings share one setter, so only their order here ties each to its placeholder;
     * with two ints first, Name lands on 3, Type on 4 and Signature on 5.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _CompilationUnitId);
        ps.setInt(nextParam++, _DeclaringType);
        ps.setString(nextParam++, _Name);
        ps.setString(nextParam++, _Type);
        ps.setString(nextParam++, _Signature);
    }
    
}
