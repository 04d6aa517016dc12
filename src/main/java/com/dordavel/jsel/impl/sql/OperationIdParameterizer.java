package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds CompilationUnitId, DeclaringType, Name and Signature to placeholders 1 to 4 in that order.
 * CompilationUnitId and DeclaringType are both ints, so a swap is not caught by type.
 */
class OperationIdParameterizer implements Parameterizer
{
    OperationIdParameterizer(int CompilationUnitId,
        int DeclaringType,
        String Name,
        String Signature)
    {
        _CompilationUnitId = CompilationUnitId;
        _DeclaringType = DeclaringType;
        _Name = Name;
        _Signature = Signature;
    }

    /**
     * Name and Signature are both strings at 3 and 4, so swapping them also binds without error.
     * Neither string is checked for null here.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _CompilationUnitId);
        ps.setInt(2, _DeclaringType);
        ps.setString(3, _Name);
        ps.setString(4, _Signature);
    }

    private int _CompilationUnitId;
    private int _DeclaringType;
    private String _Name;
    private String _Signature;
}
