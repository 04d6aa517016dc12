// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Makes one object of the row a result set stands on.
 */
public interface Projector {

	public Object project(ResultSet rs) throws SQLException;
}
