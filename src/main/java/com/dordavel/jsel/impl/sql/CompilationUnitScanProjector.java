/*
 * Turns each ResultSet row handed to it into a CompilationUnitScanImpl through that class's
 * ResultSet constructor.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Projector;

import java.sql.ResultSet;
import java.sql.SQLException;

class CompilationUnitScanProjector implements Projector {

	public Object project(ResultSet rs) throws SQLException {
		return new CompilationUnitScanImpl(rs);
	}

}
