/*
 * Exercises the Engine's statements for a type's members, meaning fields, implemented interfaces,
 * operations, overrides and call traces. Each test runs on a fresh schema that Database opens
 * before it, so every test stores its own rows. Inserts and updates are checked by the row count
 * they return, then read back through the single-row getters, the list getters and the id lookups.
 * Misses are checked too: a single-row getter answers null, a list getter an empty collection, and
 * an update 0.
 */
package com.dordavel.jsel.impl.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Fields, interfaces, operations, overrides and call traces of the types of unit 1 through the Engine:
 * type 10 implements interface 20, whose operation 1 (size) type 10's operation 2 overrides.
 */
class EngineMemberTest extends Database {
	/**
	 * The test's two main types, both in unit 1; the other ints such as 21, 30 and 40 name further
	 * types used only once.
	 */
	private static final int TYPE = 10, INTERFACE = 20;

	@Test
	void fields() throws SQLException {
		assertEquals(1, engine.insertField(1, TYPE, "size", "int", "I"));
		engine.insertField(1, TYPE, "name", "String", "Ljava/lang/String;");
		engine.insertField(1, INTERFACE, "EMPTY", "int", "I");
		// Updates take the new values first and the key (unit, type, field name) last; the getter
		// then answers the first of those values.
		assertEquals(1, engine.updateField("long", "J", 1, TYPE, "size"));
		assertEquals("long", engine.getField(1, TYPE, "size"));
		// Names come back as name then size, the reverse of insertion order, and List.copyOf keeps
		// the engine's order. INTERFACE's EMPTY field is not among them because the type key
		// differs.
		assertEquals(List.of("name", "size"), List.copyOf(engine.getFieldByType(1, TYPE)));
	}

	@Test
	void interfaces() throws SQLException {
		assertEquals(1, engine.insertInterface(1, TYPE, INTERFACE, "Lp/I;"));
		engine.insertInterface(1, TYPE, 21, "Lp/J;");
		assertEquals(1, engine.updateInterface("Lp/I<TT;>;", 1, TYPE, INTERFACE));
		assertEquals("Lp/I<TT;>;", engine.getInterface(1, TYPE, INTERFACE));
		// The engine's order is kept here too: 20 before 21.
		assertEquals(List.of(INTERFACE, 21), List.copyOf(engine.getInterfaceByType(1, TYPE)));
	}

	@Test
	void operations() throws SQLException {
		assertEquals(1, engine.insertOperation(1, 1, INTERFACE, "size", "int", "", "public abstract", "()I"));
		engine.insertOperation(2, 1, TYPE, "size", "int", "", "public", "()I");
		engine.insertOperation(3, 1, TYPE, "get", "Object", "int", "public", "(I)Ljava/lang/Object;");
		// updateOperation takes the operation id last; getOperation then answers operation 3's new
		// signature.
		assertEquals(1, engine.updateOperation(1, TYPE, "get", "String", "int", "public", "(I)Ljava/lang/String;", 3));
		assertEquals("(I)Ljava/lang/String;", engine.getOperation(3));
		// Operation 1 belongs to INTERFACE, so type 10 lists only 2 and 3.
		assertEquals(List.of(2, 3), List.copyOf(engine.getOperationByType(1, TYPE)));
		assertEquals(2, engine.getOperationId(1, TYPE, "size", "()I"));
		// Lookup by name and signature uses operation 3's signature as updated above.
		assertEquals(3, engine.getOperationId(1, TYPE, "get", "(I)Ljava/lang/String;"));
	}

	@Test
	void overrides() throws SQLException {
		engine.insertOperation(1, 1, INTERFACE, "size", "int", "", "public abstract", "()I");
		engine.insertOperation(2, 1, TYPE, "size", "int", "", "public", "()I");
		engine.insertOperation(3, 1, 30, "size", "long", "", "public", "()J");
		engine.insertOperation(4, 1, 40, "size", "int", "", "public", "()I");
		assertEquals(1, engine.insertOverride(1, 1, 2));
		engine.insertOverride(2, 3, 2);
		engine.insertOverride(3, 1, 3);
		// The new values come first and the override id last, so override 3 changes from (1, 3) to
		// (1, 4).
		assertEquals(1, engine.updateOverride(1, 4, 3));
		// Answers override 3's first operation, which is now 1.
		assertEquals(1, engine.getOverride(3));
		// The overrides whose first operation is 1 are override 1 (second operation 2) and
		// override 3 (second operation 4), which gives 2 and 4.
		assertEquals(List.of(2, 4), List.copyOf(engine.getOverrideBySpecification(1)));
		assertEquals(List.of("()I", "()J"), List.copyOf(engine.getOverrideSignatures(2)));
	}

	/**
	 * Reads one CALL_TRACE row as "caller name callee". A null CALLEE prints as null through
	 * string concatenation, and an id with no row makes next() throw.
	 */
	private String callTrace(int id) throws SQLException {
		return (String) processor.project("SELECT CALLER, CALLEE_NAME, CALLEE FROM CALL_TRACE WHERE ID = ?", ps -> ps.setInt(1, id),
			rs -> rs.getInt(1) + " " + rs.getString(2) + " " + rs.getObject(3), new ArrayList()).iterator().next();
	}

	@Test
	void callTracesWithAndWithoutACallee() throws SQLException {
		assertEquals(1, engine.insertCallTrace(1, 2, "size", 1));
		assertEquals(1, engine.insertCallTrace(2, 2, "toString", null));
		assertEquals("2 size 1", callTrace(1));
		assertEquals("2 toString null", callTrace(2));
		// updateCallTrace takes the id last: null clears trace 1's callee, and 5 fills trace 2's.
		assertEquals(1, engine.updateCallTrace(3, "size", null, 1));
		assertEquals(1, engine.updateCallTrace(3, "toString", 5, 2));
		assertEquals("3 size null", callTrace(1));
		assertEquals("3 toString 5", callTrace(2));
	}

	@Test
	void nothingMatches() throws SQLException {
		engine.insertField(1, TYPE, "size", "int", "I");
		engine.insertInterface(1, TYPE, INTERFACE, "Lp/I;");
		engine.insertOperation(1, 1, TYPE, "size", "int", "", "public", "()I");
		// Override 1 names operation 1 in both places, so operation 2 has no overrides and the
		// getters for 2 below find nothing.
		engine.insertOverride(1, 1, 1);
		assertNull(engine.getField(1, TYPE, "name"));
		assertTrue(engine.getFieldByType(1, INTERFACE).isEmpty());
		assertNull(engine.getInterface(1, INTERFACE, TYPE));
		assertTrue(engine.getInterfaceByType(2, TYPE).isEmpty());
		assertNull(engine.getOperation(2));
		assertTrue(engine.getOperationByType(1, INTERFACE).isEmpty());
		// The unit, type and name match operation 1, but the signature does not.
		assertNull(engine.getOperationId(1, TYPE, "size", "()J"));
		assertNull(engine.getOverride(2));
		assertTrue(engine.getOverrideBySpecification(2).isEmpty());
		assertTrue(engine.getOverrideSignatures(2).isEmpty());
	}

	@Test
	void updatesOfMissingRowsChangeNothing() throws SQLException {
		// With no rows stored, each update reports 0 changed rows instead of throwing.
		assertEquals(0, engine.updateField("int", "I", 1, TYPE, "size"));
		assertEquals(0, engine.updateInterface("Lp/I;", 1, TYPE, INTERFACE));
		assertEquals(0, engine.updateOperation(1, TYPE, "size", "int", "", "public", "()I", 1));
		assertEquals(0, engine.updateOverride(1, 2, 1));
		assertEquals(0, engine.updateCallTrace(1, "size", null, 1));
	}
}
