/*
 * Binds a compilation unit id to placeholder 1 and a declaring type to placeholder 2 of a prepared
 * statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class OperationByTypeParameterizer implements Parameterizer
{
    OperationByTypeParameterizer(int CompilationUnitId,
        int DeclaringType)
    {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
    }

    /**
     * Both values are ints, so their order is kept only by these two lines.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _CompilationUnitId);
        ps.setInt(2, _DeclaringType);
    }

    private int _CompilationUnitId;
    private int _DeclaringType;
}
