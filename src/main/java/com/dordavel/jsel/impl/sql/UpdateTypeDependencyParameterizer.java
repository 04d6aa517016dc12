/*
 * Binds five ints in the order supplier package, client package, supplier name, client compilation
 * unit id, client name.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdateTypeDependencyParameterizer implements Parameterizer {
    private int supplierPackage;
    private int clientPackage;
    private int supplierName;
    private int clientCuId;
    private int clientName;
    UpdateTypeDependencyParameterizer(int supplierPackage, int clientPackage, int supplierName, int clientCuId, int clientName) {
        this.supplierPackage = supplierPackage;
        this.clientPackage = clientPackage;
        this.supplierName = supplierName;
        this.clientCuId = clientCuId;
        this.clientName = clientName;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        // TypeDependencyBySupplierParameterizer puts supplier name before client package, whereas
        // this order puts client package second; every value is an int, so a statement written for
        // the other order would still bind without error.
        ps.setInt(1, supplierPackage);
        ps.setInt(2, clientPackage);
        ps.setInt(3, supplierName);
        ps.setInt(4, clientCuId);
        ps.setInt(5, clientName);
    }
}
