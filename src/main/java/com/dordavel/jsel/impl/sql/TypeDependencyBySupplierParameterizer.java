package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds supplier package, supplier name, then client package; all are ints, so a swapped order
 * would not raise an error.
 */
class TypeDependencyBySupplierParameterizer implements Parameterizer {
    private int supplierPackage;
    private int supplierName;
    private int clientPackage;
    TypeDependencyBySupplierParameterizer(int supplierPackage, int supplierName, int clientPackage) {
        this.supplierPackage = supplierPackage;
        this.supplierName = supplierName;
        this.clientPackage = clientPackage;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, supplierPackage);
        ps.setInt(2, supplierName);
        ps.setInt(3, clientPackage);
    }
}
