package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.SQLProcessor;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * A new in-memory HSQLDB for each call of open, loaded with the shipped schema; a test that extends this
 * class gets one for each test method, with its processor and Engine.
 */
abstract class Database {
	/**
	 * Never reset, so every database opened in one run gets a new name.
	 */
	private static int count;

	protected Connection connection;
	protected SQLProcessor processor;
	protected Engine engine;

	static Connection open() throws Exception {
		// ++count gives jsel1, jsel2, ...; a new name gives a new, empty in-memory database rather
		// than an earlier one.
		Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:jsel" + ++count, "SA", "");
		String ddl = new String(Database.class.getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8);
		try (Statement statement = connection.createStatement()) {
			// Line comments are removed before splitting on ";", so a semicolon inside a comment
			// cannot cut a statement in two.
			for (String sql : ddl.replaceAll("--[^\n]*", "").split(";"))
				if (!sql.isBlank())
					statement.execute(sql);
		}
		return connection;
	}

	@BeforeEach
	void start() throws Exception {
		connection = open();
		processor = new SQLProcessor(connection);
		engine = new Engine(processor);
	}

	@AfterEach
	void close() throws SQLException {
		connection.close();
	}
}
