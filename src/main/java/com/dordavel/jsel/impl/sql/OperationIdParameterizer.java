package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds Id, Kind, Name and Signature to placeholders 1 to 4 in that order. Id and Kind are both
 * ints, so a swap is not caught by type.
 */
class OperationIdParameterizer implements Parameterizer
{
    OperationIdParameterizer(int Id,
        int Kind,
        String Name,
        String Signature)
    {
        _Id = Id;
        _Kind = Kind;
        _Name = Name;
        _Signature = Signature;
    }

    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Id);
        ps.setInt(2, _Kind);
        ps.setString(3, _Name);
        ps.setString(4, _Signature);
    }

    private int _Id;
    private int _Kind;
    private String _Name;
    private String _Signature;
}
