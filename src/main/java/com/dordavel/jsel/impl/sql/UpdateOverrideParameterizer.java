/*
 * Binds three ints in order: specification, implementation, then id.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdateOverrideParameterizer implements Parameterizer {
    private int specification;
    private int implementation;
    private int id;
    UpdateOverrideParameterizer(int specification, int implementation, int id) {
        this.specification = specification;
        this.implementation = implementation;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        // All three share the int type, so only the statement's placeholder order ties each value
        // to its column.
        ps.setInt(1, specification);
        ps.setInt(2, implementation);
        ps.setInt(3, id);
    }
}
