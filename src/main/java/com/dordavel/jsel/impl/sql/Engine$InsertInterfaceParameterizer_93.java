/*
 * Binds one interface row to a prepared statement: compilation unit id, declaring type, interface
 * name value and signature go to placeholders one to four.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class Engine$InsertInterfaceParameterizer_93 implements Parameterizer {
    
    private int _CompilationUnitId;
    private int _DeclaringType;
    private int _InterfaceName;
    private String _Signature;
    
    Engine$InsertInterfaceParameterizer_93(int CompilationUnitId, int DeclaringType, int InterfaceName, String Signature) {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
        _InterfaceName = InterfaceName;
        _Signature = Signature;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _CompilationUnitId);
        ps.setInt(nextParam++, _DeclaringType);
        // The interface name is held and bound as an int, not a string, so its placeholder must
        // take an integer.
        ps.setInt(nextParam++, _InterfaceName);
        ps.setString(nextParam++, _Signature);
    }
    
}
