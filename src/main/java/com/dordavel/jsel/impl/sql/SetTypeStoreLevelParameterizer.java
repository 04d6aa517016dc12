/*
 * Binds three captured values to a caller-supplied prepared statement: a short store level at
 * position 1, then the compilation unit id and name as ints.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class SetTypeStoreLevelParameterizer implements Parameterizer {
    private short storeLevel;
    private int compilationUnitId;
    private int name;
    SetTypeStoreLevelParameterizer(short storeLevel, int compilationUnitId, int name) {
        this.storeLevel = storeLevel;
        this.compilationUnitId = compilationUnitId;
        this.name = name;
    }
    /**
     * The two trailing values are both ints, so exchanging positions 2 and 3 would bind without
     * any error.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setShort(1, storeLevel);
        ps.setInt(2, compilationUnitId);
        ps.setInt(3, name);
    }
}
