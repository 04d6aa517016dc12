/*
 * Binds a single id to placeholder 1 of a prepared statement; its parameterize body matches
 * OverrideParameterizer's.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class OverrideSignaturesParameterizer implements Parameterizer
{
    OverrideSignaturesParameterizer(int Id)
    {
        _Id = Id;
    }

    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Id);
    }

    private int _Id;
}
