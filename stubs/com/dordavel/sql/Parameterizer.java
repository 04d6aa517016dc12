// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds the values of one statement.
 */
public interface Parameterizer {

	public void parameterize(PreparedStatement ps) throws SQLException;
}
