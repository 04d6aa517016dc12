package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds the supplier id then the client id; both ints, so the order cannot be checked by type.
 */
class TypeDependencyIdsParameterizer implements Parameterizer {
    private int supplierId;
    private int clientId;
    TypeDependencyIdsParameterizer(int supplierId, int clientId) {
        this.supplierId = supplierId;
        this.clientId = clientId;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, supplierId);
        ps.setInt(2, clientId);
    }
}
