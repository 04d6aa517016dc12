/*
 * Binds three ints in a fixed order: supplier name, client compilation unit id, then client name.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class TypeDependencyParameterizer implements Parameterizer {
    private int supplierName;
    private int clientCuId;
    private int clientName;
    TypeDependencyParameterizer(int supplierName, int clientCuId, int clientName) {
        this.supplierName = supplierName;
        this.clientCuId = clientCuId;
        this.clientName = clientName;
    }
    /**
     * All three are ints, so the driver cannot catch a swapped position; the statement's
     * placeholders must follow this same order.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, supplierName);
        ps.setInt(2, clientCuId);
        ps.setInt(3, clientName);
    }
}
