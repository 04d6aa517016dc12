/*
 * Links one compilation unit to one scan within a repository by binding the repository name, scan
 * id and unit id, in that order, to placeholders one to three of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class Engine$InsertCompilationUnitScanParameterizer_73 implements Parameterizer {
    
    private String _Repository;
    private int _ScanId;
    private int _CompilationUnitId;
    
    Engine$InsertCompilationUnitScanParameterizer_73(String Repository, int ScanId, int CompilationUnitId) {
        _Repository = Repository;
        _ScanId = ScanId;
        _CompilationUnitId = CompilationUnitId;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setString(nextParam++, _Repository);
        ps.setInt(nextParam++, _ScanId);
        ps.setInt(nextParam++, _CompilationUnitId);
    }
    
}
