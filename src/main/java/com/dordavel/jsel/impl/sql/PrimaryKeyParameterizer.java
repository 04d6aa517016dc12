/*
 * Holds one key name given at construction and binds it as the only string placeholder, position
 * 1, each time parameterize is called.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class PrimaryKeyParameterizer implements Parameterizer {
    private String keyName;
    PrimaryKeyParameterizer(String keyName) {
        this.keyName = keyName;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, keyName);
    }
}
