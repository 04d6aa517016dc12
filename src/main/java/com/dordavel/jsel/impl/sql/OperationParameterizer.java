/*
 * Binds a single operation id to placeholder 1 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class OperationParameterizer implements Parameterizer
{
    OperationParameterizer(int Id)
    {
        _Id = Id;
    }

    /**
     * Only placeholder 1 is set, so the statement must take just one value.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Id);
    }

    private int _Id;
}
