/*
 * Binds a repository name to placeholder 1 and its description to placeholder 2 of a prepared
 * statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertRepositoryParameterizer implements Parameterizer
{
    InsertRepositoryParameterizer(String Name,
        String Description)
    {
        _Name = Name;
        _Description = Description;
    }

    /**
     * Both values are strings, so swapping these two lines would still compile and would bind the
     * description where the name is expected.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setString(1, _Name);
        ps.setString(2, _Description);
    }

    private String _Name;
    private String _Description;
}
