/*
 * Checks the Engine's type and type-dependency statements on the fixture described below, which
 * store rebuilds before each test on a fresh database. Types are keyed by unit and name, so B
 * exists twice, once in each repository. Dependency rows hold a first type, a unit, a type and two
 * packages, and the client queries filter them by repository and by package. Most checks compare
 * types as unit:name sets, so row order only matters where a list is asserted.
 */
package com.dordavel.jsel.impl.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Types and the dependencies between them through the Engine. Repository "r" holds unit 1 (A.java,
 * package 100: type A and its member type Inner), unit 2 (B.java, package 200: type B) and unit 3
 * (C.java, package 100: type C); repository "other" holds unit 4 (B.java, package 200: type B).
 */
class EngineTypeTest extends Database {
	/**
	 * Package ids and type names are plain ints; B is a name in both unit 2 and unit 4.
	 */
	private static final int PACKAGE_1 = 100, PACKAGE_2 = 200;
	private static final int A = 1, B = 2, C = 3, INNER = 4;

	@BeforeEach
	void store() throws SQLException {
		engine.insertCompilationUnit(1, "r", PACKAGE_1, "p1", "A.java", 1L, 1L, (short) 1, "src", "v1", null);
		engine.insertCompilationUnit(2, "r", PACKAGE_2, "p2", "B.java", 1L, 1L, (short) 1, "src", "v1", null);
		engine.insertCompilationUnit(3, "r", PACKAGE_1, "p1", "C.java", 1L, 1L, (short) 1, "src", "v1", null);
		engine.insertCompilationUnit(4, "other", PACKAGE_2, "p2", "B.java", 1L, 1L, (short) 1, "src", "v1", null);
		// The arguments are unit, name, declaring type (null at top level), superclass, enclosing
		// scope signature, implementor, store level and superclass signature, in the order
		// RowClassTest reads them back.
		assertEquals(1, engine.insertType(1, A, null, "Object", "p1", 0, (short) 1, "Ljava/lang/Object;"));
		engine.insertType(1, INNER, A, "Object", "p1.A", 0, (short) 1, "Ljava/lang/Object;");
		engine.insertType(2, B, null, "A", "p2", 0, (short) 1, "Lp1/A;");
		engine.insertType(3, C, null, "Object", "p1", 0, (short) 1, "Ljava/lang/Object;");
		engine.insertType(4, B, null, "Object", "p2", 0, (short) 1, "Ljava/lang/Object;");
		// The arguments are first type, unit, type, then two packages; the fifth lands in
		// CLIENT_PACKAGE, as RowClassTest's CARDINALITY query shows. A gets rows to B in units 2
		// and 4, to C and to INNER, and C gets one row to B in unit 2.
		assertEquals(1, engine.insertTypeDependency(A, 2, B, PACKAGE_1, PACKAGE_2));
		engine.insertTypeDependency(A, 3, C, PACKAGE_1, PACKAGE_1);
		engine.insertTypeDependency(A, 1, INNER, PACKAGE_1, PACKAGE_1);
		engine.insertTypeDependency(A, 4, B, PACKAGE_1, PACKAGE_2);
		engine.insertTypeDependency(C, 2, B, PACKAGE_1, PACKAGE_2);
	}

	/**
	 * Each type as unit:name.
	 */
	private static Set<String> types(Collection rows) {
		Set<String> types = new TreeSet<>();
		// A sorted set, so the engine's row order does not matter. The cast to TypeInfo serves
		// both Type and TypeInfo rows because Type extends TypeInfo.
		for (Object row : rows)
			types.add(((TypeInfo) row).getCompilationUnitId() + ":" + ((TypeInfo) row).getName());
		return types;
	}

	@Test
	void typesAreLookedUpInEachWay() throws SQLException {
		Type inner = engine.getType(1, INNER);
		assertEquals(A, inner.getDeclaringType());
		assertEquals("p1.A", inner.getEnclosingScopeSignature());
		// A null declaring type matches only top-level types, which here is A alone.
		assertEquals(Set.of("1:" + A), types(engine.getTypeByDeclaringType(1, null)));
		assertEquals(Set.of("1:" + INNER), types(engine.getTypeByDeclaringType(1, A)));
		// The name lookup spans both repositories.
		assertEquals(Set.of("2:" + B, "4:" + B), types(engine.getTypeByName(B)));

		List<TypeInfo> infos = List.copyOf(engine.getTypeInfo(PACKAGE_2, "B.java", B));
		assertEquals(Set.of("2:" + B, "4:" + B), types(infos));
		// The first entry in the engine's order is unit 2's B, which extends A.
		assertEquals("Lp1/A;", infos.get(0).getSuperclassSignature());
		assertTrue(engine.getTypeInfo(PACKAGE_1, "B.java", B).isEmpty());
	}

	@Test
	void typesAreChanged() throws SQLException {
		// Only unit 2's B changes; unit 4's B keeps store level 1.
		assertEquals(1, engine.setTypeStoreLevel((short) 3, 2, B));
		assertEquals(1, engine.setTypeSuperClass("C", "Lp1/C;", 2, B));
		Type b = engine.getType(2, B);
		assertEquals(3, b.getStoreLevel());
		assertEquals("C", b.getSuperclass());
		assertEquals("Lp1/C;", b.getSuperclassSignature());
		assertEquals(1, engine.getType(4, B).getStoreLevel());
	}

	@Test
	void typesAreDeletedInEachWay() throws SQLException {
		// Deleting A leaves INNER, which A declares, in place.
		assertEquals(1, engine.deleteTypeByDeclaringType(1, null));
		assertEquals(Set.of("1:" + INNER), types(engine.getTypeByDeclaringType(1, A)));
		assertEquals(1, engine.deleteTypeByDeclaringType(1, A));
		assertNull(engine.getType(1, INNER));
		// Both B rows, one per repository, are deleted at once.
		assertEquals(2, engine.deleteTypeByName(B));
		assertTrue(engine.getTypeByName(B).isEmpty());
		assertEquals(1, engine.deleteType(3, C));
		assertNull(engine.getType(3, C));
	}

	@Test
	void dependenciesAreStoredChangedAndDeleted() throws SQLException {
		// Answers the fourth argument of the (A, 2, B) row.
		assertEquals(PACKAGE_1, engine.getTypeDependency(A, 2, B));
		assertEquals(List.of(INNER), List.copyOf(engine.getTypeDependencyIds(A, 1)));
		// A's rows with packages 100 and 200 are the ones to B in units 2 and 4, and their units
		// are returned.
		assertEquals(List.of(2, 4), List.copyOf(engine.getTypeDependencyBySupplier(PACKAGE_1, A, PACKAGE_2)));

		// Sets the packages to 100 and 300 for the key (A, 2, B), which is given last.
		assertEquals(1, engine.updateTypeDependency(PACKAGE_1, 300, A, 2, B));
		assertEquals(List.of(2), List.copyOf(engine.getTypeDependencyBySupplier(PACKAGE_1, A, 300)));
		assertEquals(1, engine.deleteTypeDependency(A, 2, B));
		assertNull(engine.getTypeDependency(A, 2, B));
	}

	@Test
	void clientsOfASupplier() throws SQLException {
		// A's rows reach INNER, B and C in units 1 to 3 and B in unit 4; only the units of r count
		// for "r".
		assertEquals(Set.of("1:" + INNER, "2:" + B, "3:" + C), types(engine.getTypeClients("r", 1, A)));
		// Among r's rows, only the one to unit 2's B pairs package 100 with 200; the others stay
		// within package 100.
		assertEquals(Set.of("2:" + B), types(engine.getExternalSupplierClients("r", 1, A)));
		assertEquals(Set.of("4:" + B), types(engine.getTypeClients("other", 3, A)));
	}

	@Test
	void supplierCardinality() throws SQLException {
		Map<Integer, Integer> cardinality = new TreeMap<>();
		// A's rows in r, grouped by their fifth argument: 100 for C and INNER, 200 for B, which
		// gives 2 and 1.
		for (Object row : engine.getSupplierCardinality("r", 1, A))
			cardinality.put(((SupplierCardinality) row).getClientPackage(), ((SupplierCardinality) row).getCardinality());
		assertEquals(Map.of(PACKAGE_1, 2, PACKAGE_2, 1), cardinality);
	}

	@Test
	void externalClientCardinality() throws SQLException {
		// The rows whose third argument is B with a unit of r are (A, 2, B) and (C, 2, B), both
		// across packages 100 and 200, which gives 2. Units 1 and 3, those of A and C, each pick
		// one of these rows and unit 2 picks none, while C's only row stays within package 100,
		// which gives 0.
		assertEquals(2, engine.getExternalClientCardinality("r", B));
		assertEquals(1, engine.getExternalClientCardinality("r", 1, B));
		assertEquals(1, engine.getExternalClientCardinality("r", 3, B));
		assertEquals(0, engine.getExternalClientCardinality("r", C));
		assertEquals(0, engine.getExternalClientCardinality("r", 2, B));
	}

	@Test
	void nothingMatches() throws SQLException {
		// A exists only in unit 1.
		assertNull(engine.getType(2, A));
		assertTrue(engine.getTypeByDeclaringType(2, A).isEmpty());
		assertTrue(engine.getTypeByName(99).isEmpty());
		assertNull(engine.getTypeDependency(B, 2, A));
		assertTrue(engine.getTypeDependencyIds(B, 1).isEmpty());
		assertTrue(engine.getTypeClients("none", 1, A).isEmpty());
		assertTrue(engine.getTypeClients("r", 99, A).isEmpty());
		assertTrue(engine.getSupplierCardinality("r", 2, A).isEmpty());
		// No row matches, so each change count is 0.
		assertEquals(0, engine.setTypeStoreLevel((short) 1, 2, A));
		assertEquals(0, engine.deleteType(2, A));
		assertEquals(0, engine.updateTypeDependency(1, 1, B, 2, A));
	}
}
