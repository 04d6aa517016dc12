/*
 * Binds a repository name, a name id and a compilation unit id to placeholders 1 to 3 of a
 * prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class PackageCompilationUnitsParameterizer implements Parameterizer
{
    PackageCompilationUnitsParameterizer(String Repository,
        int NameId,
        int CompilationUnitId)
    {
        _Repository = Repository;
        _NameId = NameId;
        _CompilationUnitId = CompilationUnitId;
    }

    /**
     * Placeholders 1 and 2 take the same values as in PackageParameterizer, and the compilation
     * unit id is added on 3.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setString(1, _Repository);
        ps.setInt(2, _NameId);
        ps.setInt(3, _CompilationUnitId);
    }

    private String _Repository;
    private int _NameId;
    private int _CompilationUnitId;
}
