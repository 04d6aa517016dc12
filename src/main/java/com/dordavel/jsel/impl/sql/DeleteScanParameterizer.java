/*
 * Binds a repository name and a scan id, in that order, to the two placeholders of
 * Engine.deleteScan, which match REPOSITORY = ? AND ID = ? in that order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class DeleteScanParameterizer implements Parameterizer {
    
    private String _Repository;
    private int _Id;
    
    DeleteScanParameterizer(String Repository, int Id) {
        _Repository = Repository;
        _Id = Id;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setString(nextParam++, _Repository);
        ps.setInt(nextParam++, _Id);
    }
    
}
