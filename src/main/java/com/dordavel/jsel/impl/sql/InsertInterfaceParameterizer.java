/*
 * Binds a compilation unit id, a declaring type, an interface name and a signature to placeholders
 * 1 to 4 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertInterfaceParameterizer implements Parameterizer {
    
    private int _CompilationUnitId;
    private int _DeclaringType;
    /**
     * The interface name is held as an int, not as text, and is bound with setInt to placeholder
     * 3.
     */
    private int _InterfaceName;
    private String _Signature;
    
    InsertInterfaceParameterizer(int CompilationUnitId, int DeclaringType, int InterfaceName, String Signature) {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
        _InterfaceName = InterfaceName;
        _Signature = Signature;
    }
    
    /**
     * Three ints are bound before the one string, so only the line order keeps the three ints
     * apart.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _CompilationUnitId);
        ps.setInt(nextParam++, _DeclaringType);
        ps.setInt(nextParam++, _InterfaceName);
        ps.setString(nextParam++, _Signature);
    }
    
}
