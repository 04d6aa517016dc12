/*
 * Binds a repository name, a scan id and a compilation unit id to placeholders 1 to 3 of a
 * prepared statement, in that order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertCompilationUnitScanParameterizer implements Parameterizer {
    
    private String _Repository;
    private int _ScanId;
    private int _CompilationUnitId;
    
    InsertCompilationUnitScanParameterizer(String Repository, int ScanId, int CompilationUnitId) {
        _Repository = Repository;
        _ScanId = ScanId;
        _CompilationUnitId = CompilationUnitId;
    }
    
    /**
     * The scan id and compilation unit id are both plain ints, so only the order of these lines
     * keeps them on placeholders 2 and 3.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setString(nextParam++, _Repository);
        ps.setInt(nextParam++, _ScanId);
        ps.setInt(nextParam++, _CompilationUnitId);
    }
    
}
