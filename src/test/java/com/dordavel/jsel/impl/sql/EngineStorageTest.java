/*
 * Checks the Engine's statements for repositories, scans, compilation units and their links to
 * scans, packages, interned text and primary-key rows, each test on a fresh database. Inserts and
 * updates return their row counts, and getters return row objects or plain values. A miss returns
 * null or an empty collection, and storing a key a second time raises SQLException. The
 * compilation-unit test links units to scans and packages to interned names, then reads them back
 * through the package queries.
 */
package com.dordavel.jsel.impl.sql;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Repositories, scans, compilation units, packages, interned text and primary keys through the Engine.
 */
class EngineStorageTest extends Database {
	/**
	 * A fixed timestamp, so the date read back can be compared exactly.
	 */
	private static final Timestamp DATE = Timestamp.valueOf("2026-12-01 10:15:30");

	@Test
	void repository() throws SQLException {
		assertEquals(1, engine.insertRepository("jdk", "the JDK"));
		// The new description comes first and the repository name last.
		assertEquals(1, engine.updateRepository("the JDK, version 17", "jdk"));
		Repository repository = engine.getRepository("jdk");
		assertEquals("jdk", repository.getName());
		assertEquals("the JDK, version 17", repository.getDescription());
	}

	@Test
	void scan() throws SQLException {
		assertEquals(1, engine.insertScan("jdk", 1, DATE, 300, "first", 4096L, 77L, false));
		// Every optional column is null; getScan later answers null for getScanSize, so nullable
		// columns come back as boxed values.
		assertEquals(1, engine.insertScan("jdk", 2, null, null, null, null, null, null));
		// The new values come first, then the repository and the scan id.
		assertEquals(1, engine.updateScan(DATE, 310, "again", 5000L, 78L, true, "jdk", 1));
		Scan scan = engine.getScan("jdk", 1);
		assertEquals("jdk", scan.getRepository());
		assertEquals(1, scan.getId());
		assertEquals(DATE, scan.getScanDate());
		assertEquals(310, scan.getScanSize());
		assertEquals("again", scan.getDescription());
		assertEquals(5000L, scan.getByteSize());
		assertEquals(78L, scan.getChecksum());
		assertTrue(scan.getDependencyLoaded());
		assertNull(engine.getScan("jdk", 2).getScanSize());

		assertEquals(1, engine.deleteScan("jdk", 1));
		assertNull(engine.getScan("jdk", 1));
		// Deleting scan 1 leaves scan 2 of the same repository in place.
		assertEquals(2, engine.getScan("jdk", 2).getId());
	}

	@Test
	void compilationUnitsWithTheirScanPackagesAndPackageNames() throws SQLException {
		// Package names are message rows, each keyed by an id with the text's hashCode beside it;
		// the packages then refer to message ids 10 and 11.
		engine.insertMessage(10, "java.lang".hashCode(), "java.lang");
		engine.insertMessage(11, "java.util".hashCode(), "java.util");
		assertEquals(1, engine.insertPackage("jdk", 10));
		engine.insertPackage("jdk", 11);
		// The arguments are id, repository, package, path, name, size, checksum, store level,
		// root, revision and source, in the order RowClassTest reads them back.
		assertEquals(1, engine.insertCompilationUnit(1, "jdk", 10, "java/lang", "Object.java", 5L, 9L, (short) 1, "src", "r1",
			"class Object {}".getBytes()));
		engine.insertCompilationUnit(2, "jdk", 10, "java/lang", "String.java", 6L, 8L, (short) 1, "src", "r1", null);
		engine.insertCompilationUnit(3, "jdk", 11, "java/util", "List.java", 7L, 7L, (short) 1, "src", "r1", null);
		// The scan id comes before the unit id: scan 1 links units 1 and 3, and scan 2 links unit
		// 2.
		assertEquals(1, engine.insertCompilationUnitScan("jdk", 1, 1));
		engine.insertCompilationUnitScan("jdk", 1, 3);
		engine.insertCompilationUnitScan("jdk", 2, 2);
		// Changes every column of unit 1 except the id, which comes last. The store level becomes
		// 2 and the source a new byte array.
		assertEquals(1, engine.updateCompilationUnit("jdk", 10, "java/lang", "Object.java", 50L, 90L, (short) 2, "src", "r2",
			"class Object { }".getBytes(), 1));

		assertEquals("java.util", engine.getPackage("jdk", 11));
		// Unit 1 and scan 1 both have id 1 here; unit 1 is in package 10, so the answer is message
		// 10's text.
		assertEquals("java.lang", engine.getPackageName(1, "jdk", 1));
		// Scan 1 holds units 1 and 3, in packages 10 and 11, while scan 2 holds only unit 2, in
		// package 10.
		assertEquals(Set.of("java.lang", "java.util"), Set.copyOf(engine.getRepositoryPackages("jdk", 1)));
		assertEquals(List.of("java.lang"), List.copyOf(engine.getRepositoryPackages("jdk", 2)));

		// Of package 10's units 1 and 2, only unit 1 is expected for the argument 2, carrying the
		// values from the update; unit 2 is the unit linked to scan 2.
		List<CompilationUnitByPackageAndName> units = List.copyOf(engine.getPackageCompilationUnits("jdk", 10, 2));
		assertEquals(1, units.size());
		CompilationUnitByPackageAndName unit = units.get(0);
		assertEquals(1, unit.getId());
		assertEquals(50L, unit.getCompilationUnitSize());
		assertEquals(90L, unit.getChecksum());
		assertEquals(2, unit.getStoreLevel());
		assertEquals("r2", unit.getRevision());
		// CompilationUnitByPackageAndName writes no CU_SOURCE (see RowClassTest), so the stored
		// bytes are read by projecting that column alone into a CompilationUnitImpl.
		CompilationUnitImpl stored = (CompilationUnitImpl) CompilationUnitImpl.project(processor,
			"SELECT CU_SOURCE FROM COMPILATION_UNIT WHERE ID = ?", ps -> ps.setInt(1, 1)).iterator().next();
		assertArrayEquals("class Object { }".getBytes(), stored.getCuSource());
	}

	@Test
	void internedText() throws SQLException {
		assertEquals(1, engine.insertMessage(1, "Object".hashCode(), "Object"));
		engine.insertMessage(2, "Objects".hashCode(), "Objects");
		assertEquals(1, engine.updateMessage("String".hashCode(), "String", 1));
		assertEquals("String", engine.getMessage(1));
		// The id is found by hash and text together; a matching hash with other text gives null,
		// as nothingMatches shows.
		assertEquals(1, engine.getMessageId("String".hashCode(), "String"));
		assertEquals(2, engine.getMessageId("Objects".hashCode(), "Objects"));
	}

	@Test
	void primaryKey() throws SQLException {
		assertEquals(1, engine.insertPrimaryKey("COMPILATION_UNIT", 1));
		// The new value comes first and the key name last.
		assertEquals(1, engine.updatePrimaryKey(2, "COMPILATION_UNIT"));
		PrimaryKey key = engine.getPrimaryKey("COMPILATION_UNIT");
		assertEquals("COMPILATION_UNIT", key.getKeyName());
		assertEquals(2, key.getKeyValue());
	}

	@Test
	void nothingMatches() throws SQLException {
		engine.insertRepository("jdk", null);
		engine.insertMessage(10, "java.lang".hashCode(), "java.lang");
		engine.insertPackage("jdk", 10);
		engine.insertCompilationUnit(1, "jdk", 10, "java/lang", "Object.java", 5L, 9L, (short) 1, "src", "r1", null);
		engine.insertCompilationUnitScan("jdk", 1, 1);

		assertNull(engine.getRepository("none"));
		// The link to scan 1 was stored although no scan row was, so getScan still finds nothing.
		assertNull(engine.getScan("jdk", 1));
		assertNull(engine.getPackage("other", 10));
		assertNull(engine.getPackageName(1, "jdk", 2));
		assertTrue(engine.getRepositoryPackages("jdk", 2).isEmpty());
		assertTrue(engine.getPackageCompilationUnits("jdk", 10, 1).isEmpty());
		assertNull(engine.getMessage(11));
		// The hash is message 10's but the text is not, so no id is found.
		assertNull(engine.getMessageId("java.lang".hashCode(), "java.util"));
		assertNull(engine.getPrimaryKey("none"));
	}

	@Test
	void updatesAndDeletesOfMissingRowsChangeNothing() throws SQLException {
		assertEquals(0, engine.updateRepository("none", "none"));
		assertEquals(0, engine.updateScan(DATE, 1, "none", 1L, 1L, true, "none", 1));
		assertEquals(0, engine.deleteScan("none", 1));
		assertEquals(0, engine.updateCompilationUnit("none", 1, "p", "n", 1L, 1L, (short) 1, "r", "v", null, 1));
		assertEquals(0, engine.updateMessage(1, "none", 1));
		assertEquals(0, engine.updatePrimaryKey(1, "none"));
	}

	@Test
	void aKeyAlreadyStoredIsRefused() throws SQLException {
		// Stores one row of each kind; each insert below then repeats a key already used.
		engine.insertRepository("jdk", null);
		engine.insertScan("jdk", 1, DATE, null, null, null, null, null);
		engine.insertMessage(1, 1, "a");
		engine.insertPackage("jdk", 1);
		engine.insertCompilationUnit(1, "jdk", 1, "p", "n", 1L, 1L, (short) 1, "r", "v", null);
		engine.insertCompilationUnitScan("jdk", 1, 1);
		engine.insertPrimaryKey("k", 1);

		assertThrows(SQLException.class, () -> engine.insertRepository("jdk", "again"));
		assertThrows(SQLException.class, () -> engine.insertScan("jdk", 1, null, null, null, null, null, null));
		// Id 1 with another hash and another text is still refused, so the id alone decides.
		assertThrows(SQLException.class, () -> engine.insertMessage(1, 2, "b"));
		assertThrows(SQLException.class, () -> engine.insertPackage("jdk", 1));
		assertThrows(SQLException.class, () -> engine.insertCompilationUnit(1, "jdk", 1, "p", "n", 1L, 1L, (short) 1, "r", "v", null));
		assertThrows(SQLException.class, () -> engine.insertCompilationUnitScan("jdk", 1, 1));
		// The same key name with a different value is refused.
		assertThrows(SQLException.class, () -> engine.insertPrimaryKey("k", 2));
	}
}
