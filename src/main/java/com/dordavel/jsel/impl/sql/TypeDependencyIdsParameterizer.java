package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds the supplier name then the client compilation unit id; both ints, so the order cannot be
 * checked by type.
 */
class TypeDependencyIdsParameterizer implements Parameterizer {
    private int supplierName;
    private int clientCuId;
    TypeDependencyIdsParameterizer(int supplierName, int clientCuId) {
        this.supplierName = supplierName;
        this.clientCuId = clientCuId;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, supplierName);
        ps.setInt(2, clientCuId);
    }
}
