package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds name, compilation unit id and type id as positions 1 to 3; reordering fields here breaks
 * the statement silently.
 */
class TypeClientsParameterizer implements Parameterizer {
    private String name;
    private int compilationUnitId;
    private int typeId;
    TypeClientsParameterizer(String name, int compilationUnitId, int typeId) {
        this.name = name;
        this.compilationUnitId = compilationUnitId;
        this.typeId = typeId;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, name);
        ps.setInt(2, compilationUnitId);
        ps.setInt(3, typeId);
    }
}
