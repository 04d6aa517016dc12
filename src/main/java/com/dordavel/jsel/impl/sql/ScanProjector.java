/*
 * Turns each result set row into a ScanImpl by handing the result set to that class's constructor.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Projector;

import java.sql.ResultSet;
import java.sql.SQLException;

class ScanProjector implements Projector {

    public Object project(ResultSet rs) throws SQLException {
	return new ScanImpl(rs);
    }
}
