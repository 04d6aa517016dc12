package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds the cardinality string, then type id and id; the placeholder order of the statement must
 * match exactly.
 */
class SupplierCardinalityParameterizer implements Parameterizer {
    private String cardinality;
    private int typeId;
    private int id;
    SupplierCardinalityParameterizer(String cardinality, int typeId, int id) {
        this.cardinality = cardinality;
        this.typeId = typeId;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, cardinality);
        ps.setInt(2, typeId);
        ps.setInt(3, id);
    }
}
