/*
 * Binds repository, supplier unit id and client name id for the second
 * Engine.getExternalClientCardinality query. This follows its placeholder order: repository in the
 * shared fragment, unit id inside EXISTS, then client name.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class ExternalClientCardinalityBySupplierCuParameterizer implements Parameterizer {
    
    private String _Repository;
    private int _SupplierCuId;
    private int _ClientId;
    
    ExternalClientCardinalityBySupplierCuParameterizer(String Repository, int SupplierCuId, int ClientId) {
        _Repository = Repository;
        _SupplierCuId = SupplierCuId;
        _ClientId = ClientId;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setString(nextParam++, _Repository);
        ps.setInt(nextParam++, _SupplierCuId);
        ps.setInt(nextParam++, _ClientId);
    }
    
}
