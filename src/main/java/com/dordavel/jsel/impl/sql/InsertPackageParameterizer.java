/*
 * Binds a repository name to placeholder 1 and a name id to placeholder 2 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertPackageParameterizer implements Parameterizer
{
    InsertPackageParameterizer(String Repository,
        int NameId)
    {
        _Repository = Repository;
        _NameId = NameId;
    }

    /**
     * Binds the same two values in the same order as PackageParameterizer does.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setString(1, _Repository);
        ps.setInt(2, _NameId);
    }

    private String _Repository;
    private int _NameId;
}
