/*
 * Binds four values in order: the caller as an int, the callee name as a string, an optional
 * callee, and the id as the last placeholder.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

class UpdateCallTraceParameterizer implements Parameterizer {
    private int caller;
    private String calleeName;
    private Integer callee;
    private int id;
    UpdateCallTraceParameterizer(int caller, String calleeName, Integer callee, int id) {
        this.caller = caller;
        this.calleeName = calleeName;
        this.callee = callee;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, caller);
        ps.setString(2, calleeName);
        // A null callee becomes a typed SQL NULL at position 3 through setNull; a non-null one,
        // say 12, goes through setObject and binds as integer 12.
        if (callee == null) {
            ps.setNull(3, Types.INTEGER);
        }
        else {
            ps.setObject(3, callee, Types.INTEGER);
        }
        ps.setInt(4, id);
    }
}
