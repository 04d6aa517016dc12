package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds supplier id, client id, then id; all are ints, so a swapped order would not raise an
 * error.
 */
class TypeDependencyBySupplierParameterizer implements Parameterizer {
    private int supplierId;
    private int clientId;
    private int id;
    TypeDependencyBySupplierParameterizer(int supplierId, int clientId, int id) {
        this.supplierId = supplierId;
        this.clientId = clientId;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, supplierId);
        ps.setInt(2, clientId);
        ps.setInt(3, id);
    }
}
