/*
 * Binds an int key value at position 1 and the key name string at position 2; unlike
 * PrimaryKeyParameterizer, the name comes second, after the value.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdatePrimaryKeyParameterizer implements Parameterizer {
    private int keyValue;
    private String keyName;
    UpdatePrimaryKeyParameterizer(int keyValue, String keyName) {
        this.keyValue = keyValue;
        this.keyName = keyName;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, keyValue);
        ps.setString(2, keyName);
    }
}
