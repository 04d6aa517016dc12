package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds CompilationUnitId, Repository and ScanId to placeholders 1 to 3 in that order, with the
 * string placed between the two ints.
 */
class PackageNameParameterizer implements Parameterizer
{
    PackageNameParameterizer(int CompilationUnitId,
        String Repository,
        int ScanId)
    {
        _CompilationUnitId = CompilationUnitId;
        _Repository = Repository;
        _ScanId = ScanId;
    }

    /**
     * Unlike the other package parameterizers, Repository is at 2 here, not 1, so this class
     * cannot be paired with a statement written for them.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _CompilationUnitId);
        ps.setString(2, _Repository);
        ps.setInt(3, _ScanId);
    }

    private int _CompilationUnitId;
    private String _Repository;
    private int _ScanId;
}
