/*
 * Turns each result row into a CompilationUnitByPackageAndNameImpl through the class's ResultSet
 * constructor.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Projector;

import java.sql.ResultSet;
import java.sql.SQLException;

class CompilationUnitByPackageAndNameProjector implements Projector {

	public Object project(ResultSet rs) throws SQLException {
		// Creates a new object for every row, and values are read from whichever row rs currently
		// points at.
		return new CompilationUnitByPackageAndNameImpl(rs);
	}
}
