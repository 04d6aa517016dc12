/*
 * Checks each row class against rows the Engine stored. store writes two rows of every kind with
 * values derived from i, so the two rows differ in every column. rows projects a table through a
 * class's static project method, and text flattens a row's DOM output into one name=value line per
 * child. Tests compare these texts to check that DOM output, both DOM-reading constructors and
 * fromDom on a clone reproduce the projected values, and that nulls and unselected columns come
 * back as null or unset.
 */
package com.dordavel.jsel.impl.sql;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dordavel.config.ConfigurationException;
import com.dordavel.sql.MeasuringDatabaseObject;
import com.dordavel.sql.Parameterizer;
import com.dordavel.sql.SQLProcessor;
import com.dordavel.xml.dom.DomSerializable;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xpath.CachedXPathAPI;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The row classes as the library uses them: projected from the schema's tables, written to DOM and
 * read back, cloned.
 */
class RowClassTest extends Database {
	/**
	 * Binds nothing, for the parameterless queries that rows builds.
	 */
	private static final Parameterizer ALL = ps -> {};
	/**
	 * A derived table used where rows expects a table name; it counts dependency rows per
	 * CLIENT_PACKAGE.
	 */
	private static final String CARDINALITY = "(SELECT CLIENT_PACKAGE, COUNT(*) AS CARDINALITY FROM TYPE_DEPENDENCY GROUP BY CLIENT_PACKAGE)";
	/**
	 * A half-second fraction, so the stored timestamps carry a sub-second part.
	 */
	private static final Timestamp DATE = Timestamp.valueOf("2026-12-01 10:15:30.5");

	@BeforeEach
	void store() throws SQLException {
		for (int i = 1; i <= 2; i++) {
			engine.insertRepository("r" + i, "about r" + i);
			// Scan i's date is DATE plus i milliseconds, and only scan 1 has dependencies loaded;
			// the checksums are -6 and -7.
			engine.insertScan("r" + i, i, new Timestamp(DATE.getTime() + i), 10 + i, "scan " + i, 100L + i, -5L - i, i == 1);
			// 1L << 40 + i parses as 1L << (40 + i), a value beyond the int range; for unit 2 it
			// is 1L << 42.
			engine.insertCompilationUnit(i, "r" + i, 20 + i, "src/" + i, "A" + i + ".java", 3000L + i, 1L << 40 + i, (short) i,
				"root" + i, "rev" + i, new byte[] {0, (byte) i, -1});
			engine.insertCompilationUnitScan("r" + i, i, i);
			// Type 30 + i of unit i is declared by 40 + i and has store level 2 + i.
			engine.insertType(i, 30 + i, 40 + i, "Super" + i, "scope" + i, i, (short) (2 + i), "LSuper" + i + ";");
			engine.insertPrimaryKey("key" + i, 50 + i);
			// i = 1 adds one row with fifth argument 21 and i = 2 adds two rows with 22, so
			// CARDINALITY yields (21, 1) and (22, 2).
			for (int client = 1; client <= i; client++)
				engine.insertTypeDependency(31, client, 30 + i, 21, 20 + i);
		}
	}

	private List<MeasuringDatabaseObject> rows(String table, Projection projection) {
		// ORDER BY 1 sorts by the first column, so indexes 0 and 1 are the i = 1 and i = 2 rows.
		return new ArrayList<>(projection.project(processor, "SELECT * FROM " + table + " ORDER BY 1", ALL));
	}

	/**
	 * Has the shape of each row class's static project, so those methods can be passed as
	 * references.
	 */
	private interface Projection {
		java.util.Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer);
	}

	/**
	 * Has the shape of the DOM constructors, which declare ConfigurationException.
	 */
	private interface FromDom {
		MeasuringDatabaseObject read(Element holder) throws ConfigurationException;
	}

	private static Element toDom(DomSerializable row) throws Exception {
		// The holder is never appended to its document; the row writes its columns as the holder's
		// children.
		Element holder = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("row");
		row.toDom(holder);
		return holder;
	}

	private static String text(DomSerializable row) throws Exception {
		StringBuilder text = new StringBuilder();
		// One name=value line per child, so two rows give equal text when they write the same
		// columns with the same text.
		for (Node child = toDom(row).getFirstChild(); child != null; child = child.getNextSibling())
			text.append(child.getNodeName()).append('=').append(child.getTextContent()).append('\n');
		return text.toString();
	}

	@Test
	void rowsHoldTheStoredValues() throws Exception {
		RepositoryImpl repository = (RepositoryImpl) rows("REPOSITORY", RepositoryImpl::project).get(0);
		assertEquals("r1", repository.getName());
		assertEquals("about r1", repository.getDescription());

		// Index 1 is r2's scan: 10 + 2 = 12, 100 + 2 = 102, -5 - 2 = -7, and dependencies are not
		// loaded because i is not 1.
		ScanImpl scan = (ScanImpl) rows("SCAN", ScanImpl::project).get(1);
		assertEquals("r2", scan.getRepository());
		assertEquals(2, scan.getId());
		assertEquals(new Timestamp(DATE.getTime() + 2), scan.getScanDate());
		assertEquals(12, scan.getScanSize());
		assertEquals("scan 2", scan.getDescription());
		assertEquals(102L, scan.getByteSize());
		assertEquals(-7L, scan.getChecksum());
		assertFalse(scan.getDependencyLoaded());

		CompilationUnitImpl unit = (CompilationUnitImpl) rows("COMPILATION_UNIT", CompilationUnitImpl::project).get(1);
		assertEquals(2, unit.getId());
		assertEquals("r2", unit.getRepository());
		assertEquals(22, unit.getPackage());
		assertEquals("src/2", unit.getPath());
		assertEquals("A2.java", unit.getName());
		assertEquals(3002L, unit.getCompilationUnitSize());
		assertEquals(1L << 42, unit.getChecksum());
		assertEquals(2, unit.getStoreLevel());
		assertEquals("root2", unit.getRoot());
		assertEquals("rev2", unit.getRevision());
		assertArrayEquals(new byte[] {0, 2, -1}, unit.getCuSource());

		CompilationUnitByPackageAndNameImpl byName = (CompilationUnitByPackageAndNameImpl) rows("COMPILATION_UNIT",
			CompilationUnitByPackageAndNameImpl::project).get(1);
		// The by-package-and-name class writes the same lines as the full unit except CU_SOURCE.
		// The .* stops at the line break, so only that line is removed.
		assertEquals(text(unit).replaceAll("CU_SOURCE=.*\n", ""), text(byName));

		CompilationUnitScanImpl unitScan = (CompilationUnitScanImpl) rows("COMPILATION_UNIT_SCAN", CompilationUnitScanImpl::project).get(1);
		assertEquals("r2", unitScan.getRepository());
		assertEquals(2, unitScan.getScanId());
		assertEquals(2, unitScan.getCompilationUnitId());

		TypeImpl type = (TypeImpl) rows("TYPE", TypeImpl::project).get(0);
		assertEquals(1, type.getCompilationUnitId());
		assertEquals(31, type.getName());
		assertEquals(41, type.getDeclaringType());
		assertEquals("Super1", type.getSuperclass());
		assertEquals("scope1", type.getEnclosingScopeSignature());
		assertEquals(1, type.getImplementor());
		assertEquals(3, type.getStoreLevel());
		assertEquals("LSuper1;", type.getSuperclassSignature());

		TypeInfoImpl info = (TypeInfoImpl) rows("TYPE", TypeInfoImpl::project).get(0);
		// Compared as sets, so the lines may come in any order and only the
		// ENCLOSING_SCOPE_SIGNATURE line may differ.
		Set<String> typeColumns = new TreeSet<>(List.of(text(type).split("\n")));
		typeColumns.remove("ENCLOSING_SCOPE_SIGNATURE=scope1");
		assertEquals(typeColumns, new TreeSet<>(List.of(text(info).split("\n"))));

		PrimaryKeyImpl key = (PrimaryKeyImpl) rows("PRIMARY_KEY", PrimaryKeyImpl::project).get(1);
		assertEquals("key2", key.getKeyName());
		assertEquals(52, key.getKeyValue());

		SupplierCardinalityImpl cardinality = (SupplierCardinalityImpl) rows(CARDINALITY, SupplierCardinalityImpl::project).get(1);
		assertEquals(22, cardinality.getClientPackage());
		assertEquals(2, cardinality.getCardinality());
	}

	@Test
	void nullsStayNullAndUnselectedColumnsStayUnset() throws Exception {
		// Repository r3 sorts after r1 and r2, so this scan is index 2; the type in unit 3 is
		// index 2 for the same reason.
		engine.insertScan("r3", 3, null, null, null, null, null, null);
		engine.insertType(3, 33, null, null, null, 0, (short) 0, null);
		ScanImpl scan = (ScanImpl) rows("SCAN", ScanImpl::project).get(2);
		assertNull(scan.getScanDate());
		assertNull(scan.getScanSize());
		assertNull(scan.getByteSize());
		assertNull(scan.getChecksum());
		assertNull(scan.getDependencyLoaded());
		assertNull(((TypeImpl) rows("TYPE", TypeImpl::project).get(2)).getDeclaringType());

		// Only NAME is selected: the int columns still print 0, while the columns that can be null
		// write nothing.
		TypeImpl named = (TypeImpl) TypeImpl.project(processor, "SELECT NAME FROM TYPE WHERE NAME = ?", new TypeByNameParameterizer(31))
			.iterator().next();
		assertEquals("COMPILATION_UNIT_ID=0\nNAME=31\nIMPLEMENTOR=0\nSTORE_LEVEL=0\n", text(named));
	}

	/**
	 * Each row class with its two DOM constructors: the plain one and the XPath one.
	 */
	private List<Object[]> everyRowClass() {
		// For each row class: its projected rows, the plain constructor, and the constructor that
		// takes Properties and a CachedXPathAPI.
		return List.of(
			new Object[] {rows("REPOSITORY", RepositoryImpl::project), (FromDom) e -> new RepositoryImpl(e, false),
				(FromDom) e -> new RepositoryImpl(e, new Properties(), new CachedXPathAPI(), true)},
			new Object[] {rows("SCAN", ScanImpl::project), (FromDom) e -> new ScanImpl(e, false),
				(FromDom) e -> new ScanImpl(e, new Properties(), new CachedXPathAPI(), true)},
			new Object[] {rows("COMPILATION_UNIT", CompilationUnitImpl::project), (FromDom) e -> new CompilationUnitImpl(e, false),
				(FromDom) e -> new CompilationUnitImpl(e, new Properties(), new CachedXPathAPI(), true)},
			new Object[] {rows("COMPILATION_UNIT", CompilationUnitByPackageAndNameImpl::project),
				(FromDom) e -> new CompilationUnitByPackageAndNameImpl(e, false),
				(FromDom) e -> new CompilationUnitByPackageAndNameImpl(e, new Properties(), new CachedXPathAPI(), true)},
			new Object[] {rows("COMPILATION_UNIT_SCAN", CompilationUnitScanImpl::project), (FromDom) e -> new CompilationUnitScanImpl(e, false),
				(FromDom) e -> new CompilationUnitScanImpl(e, new Properties(), new CachedXPathAPI(), true)},
			new Object[] {rows("TYPE", TypeImpl::project), (FromDom) e -> new TypeImpl(e, false),
				(FromDom) e -> new TypeImpl(e, new Properties(), new CachedXPathAPI(), true)},
			new Object[] {rows("TYPE", TypeInfoImpl::project), (FromDom) e -> new TypeInfoImpl(e, false),
				(FromDom) e -> new TypeInfoImpl(e, new Properties(), new CachedXPathAPI(), true)},
			new Object[] {rows("PRIMARY_KEY", PrimaryKeyImpl::project), (FromDom) e -> new PrimaryKeyImpl(e, false),
				(FromDom) e -> new PrimaryKeyImpl(e, new Properties(), new CachedXPathAPI(), true)},
			new Object[] {rows(CARDINALITY, SupplierCardinalityImpl::project), (FromDom) e -> new SupplierCardinalityImpl(e, false),
				(FromDom) e -> new SupplierCardinalityImpl(e, new Properties(), new CachedXPathAPI(), true)});
	}

	@Test
	void rowsReadBackFromDomKeepTheirValues() throws Exception {
		for (Object[] rowClass : everyRowClass()) {
			// Row 0 goes out to DOM and back through each constructor; equal text means every
			// written column survived.
			MeasuringDatabaseObject row = ((List<MeasuringDatabaseObject>) rowClass[0]).get(0);
			assertEquals(text(row), text(((FromDom) rowClass[1]).read(toDom(row))));
			assertEquals(text(row), text(((FromDom) rowClass[2]).read(toDom(row))));
		}
		// The source is checked as bytes, including 0 and -1, because text compares only text
		// content.
		CompilationUnitImpl unit = new CompilationUnitImpl(toDom(rows("COMPILATION_UNIT", CompilationUnitImpl::project).get(0)), false);
		assertArrayEquals(new byte[] {0, 1, -1}, unit.getCuSource());
	}

	@Test
	void aChangedCloneLeavesItsOriginalAsItWas() throws Exception {
		for (Object[] rowClass : everyRowClass()) {
			List<MeasuringDatabaseObject> rows = (List<MeasuringDatabaseObject>) rowClass[0];
			String original = text(rows.get(0));
			// clone is called reflectively so that one loop covers every class.
			MeasuringDatabaseObject clone = (MeasuringDatabaseObject) rows.get(0).getClass().getMethod("clone").invoke(rows.get(0));
			assertEquals(original, text(clone));
			// Overwrites the clone with row 1's values; the original must keep its own text, so no
			// change to the clone reaches it.
			clone.fromDom(toDom(rows.get(1)));
			assertEquals(text(rows.get(1)), text(clone));
			assertEquals(original, text(rows.get(0)));
		}
	}
}
