/*
 * Binds the supplier name, client unit id and client name to Engine.deleteTypeDependency in the
 * order its WHERE clause names them. Swapping two of these ints would still compile but would
 * target a different dependency.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class DeleteTypeDependencyParameterizer implements Parameterizer {
    
    private int _SupplierName;
    private int _ClientCuId;
    private int _ClientName;
    
    DeleteTypeDependencyParameterizer(int SupplierName, int ClientCuId, int ClientName) {
        _SupplierName = SupplierName;
        _ClientCuId = ClientCuId;
        _ClientName = ClientName;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _SupplierName);
        ps.setInt(nextParam++, _ClientCuId);
        ps.setInt(nextParam++, _ClientName);
    }
    
}
