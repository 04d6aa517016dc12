/*
 * Binds a compilation unit id, a declaring type and an interface name, all ints, to placeholders 1
 * to 3 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InterfaceParameterizer implements Parameterizer
{
    InterfaceParameterizer(int CompilationUnitId,
        int DeclaringType,
        int InterfaceName)
    {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
        _InterfaceName = InterfaceName;
    }

    /**
     * These are the first three values InsertInterfaceParameterizer binds, in the same order,
     * without its signature.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _CompilationUnitId);
        ps.setInt(2, _DeclaringType);
        ps.setInt(3, _InterfaceName);
    }

    private int _CompilationUnitId;
    private int _DeclaringType;
    private int _InterfaceName;
}
