/*
 * Binds a single override id to placeholder 1 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class OverrideParameterizer implements Parameterizer
{
    OverrideParameterizer(int Id)
    {
        _Id = Id;
    }

    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Id);
    }

    private int _Id;
}
