package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds HashCode to placeholder 1 and Text to placeholder 2 of the prepared statement.
 */
class MessageIdParameterizer implements Parameterizer
{
    MessageIdParameterizer(int HashCode, String Text)
    {
        _HashCode = HashCode;
        _Text = Text;
    }

    /**
     * Same order as indexes 2 and 3 of InsertMessageParameterizer, hash code before text, but
     * starting at 1.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _HashCode);
        ps.setString(2, _Text);
    }

    private int _HashCode;
    private String _Text;
}
