package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds Id, Name and Kind to placeholders 1 to 3 in that order, with the string placed between the
 * two ints.
 */
class PackageNameParameterizer implements Parameterizer
{
    PackageNameParameterizer(int Id,
        String Name,
        int Kind)
    {
        _Id = Id;
        _Name = Name;
        _Kind = Kind;
    }

    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Id);
        ps.setString(2, _Name);
        ps.setInt(3, _Kind);
    }

    private int _Id;
    private String _Name;
    private int _Kind;
}
