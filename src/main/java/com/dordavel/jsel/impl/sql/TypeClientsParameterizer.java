package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds repository, supplier compilation unit id and supplier name as positions 1 to 3; reordering
 * fields here breaks the statement silently.
 */
class TypeClientsParameterizer implements Parameterizer {
    private String repository;
    private int supplierCuId;
    private int supplierName;
    TypeClientsParameterizer(String repository, int supplierCuId, int supplierName) {
        this.repository = repository;
        this.supplierCuId = supplierCuId;
        this.supplierName = supplierName;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, repository);
        ps.setInt(2, supplierCuId);
        ps.setInt(3, supplierName);
    }
}
