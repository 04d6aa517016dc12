/*
 * Holds a repository name and two int ids, and binds them in that order to placeholders 1 to 3 of
 * a prepared statement when parameterize is called.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class ExternalSupplierClientsParameterizer implements Parameterizer {
    
    private String _Repository;
    private int _SupplierCuId;
    private int _SupplierId;
    
    ExternalSupplierClientsParameterizer(String Repository, int SupplierCuId, int SupplierId) {
        _Repository = Repository;
        _SupplierCuId = SupplierCuId;
        _SupplierId = SupplierId;
    }
    
    /**
     * nextParam starts at 1 because JDBC placeholders are 1-based, and each set call moves it on,
     * so the order of these lines is the placeholder order.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setString(nextParam++, _Repository);
        ps.setInt(nextParam++, _SupplierCuId);
        ps.setInt(nextParam++, _SupplierId);
    }
    
}
