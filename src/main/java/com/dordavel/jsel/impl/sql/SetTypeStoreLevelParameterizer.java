package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds the store level as a short before two ints, so the statement's first placeholder must
 * accept that type.
 */
class SetTypeStoreLevelParameterizer implements Parameterizer {
    private short storeLevel;
    private int typeId;
    private int id;
    SetTypeStoreLevelParameterizer(short storeLevel, int typeId, int id) {
        this.storeLevel = storeLevel;
        this.typeId = typeId;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setShort(1, storeLevel);
        ps.setInt(2, typeId);
        ps.setInt(3, id);
    }
}
