package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds only Id, at placeholder 1. Any further placeholder stays unset.
 */
class Engine$OverrideSignaturesParameterizer_138 implements Parameterizer
{
    Engine$OverrideSignaturesParameterizer_138(int Id)
    {
        _Id = Id;
    }

    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Id);
    }

    private int _Id;
}
