/*
 * Binds a key name to placeholder 1 and its int value to placeholder 2 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertPrimaryKeyParameterizer implements Parameterizer
{
    InsertPrimaryKeyParameterizer(String KeyName,
        int KeyValue)
    {
        _KeyName = KeyName;
        _KeyValue = KeyValue;
    }

    /**
     * It binds the same name and value pair that PrimaryKey exposes through getKeyName and
     * getKeyValue, with the name first.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setString(1, _KeyName);
        ps.setInt(2, _KeyValue);
    }

    private String _KeyName;
    private int _KeyValue;
}
