/*
 * Binds a hash code, a message string and an id at positions 1 to 3, with the id last.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdateMessageParameterizer implements Parameterizer {
    private int hashCode;
    private String messageValue;
    private int id;
    UpdateMessageParameterizer(int hashCode, String messageValue, int id) {
        this.hashCode = hashCode;
        this.messageValue = messageValue;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        // hashCode is the int the caller passed in; nothing here derives it from messageValue, so
        // the two can disagree if the caller supplies mismatched values.
        ps.setInt(1, hashCode);
        ps.setString(2, messageValue);
        ps.setInt(3, id);
    }
}
