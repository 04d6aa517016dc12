// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Runs statements on one connection, each bound by its parameterizer.
 */
public class SQLProcessor {
	private final Connection connection;

	public SQLProcessor(Connection connection) {
		this.connection = connection;
	}

	/**
	 * The projector's object of each row, in a new collection; a failure comes as an unchecked
	 * exception whose cause is the SQLException.
	 */
	public Collection project(String sql, Parameterizer parameterizer, Projector projector) {
		try {
			return project(sql, parameterizer, projector, new ArrayList());
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public Collection project(String sql, Parameterizer parameterizer, Projector projector, Collection receiver)
		throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			parameterizer.parameterize(ps);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next())
					receiver.add(projector.project(rs));
			}
		}
		return receiver;
	}

	/**
	 * Runs an insert, update or delete and returns the number of rows it changed.
	 */
	public int update(String sql, Parameterizer parameterizer) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			parameterizer.parameterize(ps);
			return ps.executeUpdate();
		}
	}
}
