/*
 * Binds a single message id to placeholder 1 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class MessageParameterizer implements Parameterizer
{
    MessageParameterizer(int Id)
    {
        _Id = Id;
    }

    /**
     * Only placeholder 1 is set, so the statement it is used with must take just one value.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Id);
    }

    private int _Id;
}
