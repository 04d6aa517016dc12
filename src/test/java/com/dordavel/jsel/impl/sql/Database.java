package com.dordavel.jsel.impl.sql;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * A new in-memory HSQLDB for each call, loaded with the shipped schema.
 */
final class Database {
	private static int count;

	static Connection open() throws Exception {
		Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:jsel" + ++count, "SA", "");
		String ddl = new String(Database.class.getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8);
		try (Statement statement = connection.createStatement()) {
			for (String sql : ddl.replaceAll("--[^\n]*", "").split(";"))
				if (!sql.isBlank())
					statement.execute(sql);
		}
		return connection;
	}
}
