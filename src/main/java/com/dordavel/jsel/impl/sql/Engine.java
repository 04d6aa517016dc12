/*
 * Every public method builds one SQL string, pairs it with a parameterizer that binds the
 * arguments to the ? placeholders in textual order, and hands both to the shared SQLProcessor. Row
 * results go either through a *Impl.project helper that builds typed objects into a fresh
 * ArrayList, or through values, which keeps only column one. The value and first helpers reduce a
 * list to its head. The type-dependency queries are assembled from shared string fragments, so
 * each parameterizer's binding order must follow the order in which those fragments are
 * concatenated.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;
import com.dordavel.sql.Projector;
import com.dordavel.sql.SQLProcessor;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds the library's SQL: one method a statement, each bound by its parameterizer and run through
 * the SQLProcessor. Inserts, updates, deletes and sets return the number of rows changed; a select of
 * one row or value returns null where nothing matches. Names are ids of MESSAGE rows.
 */
public class Engine {
	/**
	 * Maps a row to its first column through getObject, so the Java class follows the driver's
	 * mapping of the column type; the callers' casts to Integer or String rely on that mapping.
	 */
	private static final Projector VALUE = rs -> rs.getObject(1);
	/**
	 * The one processor that runs every statement; it is set once in the constructor and shared by
	 * all methods.
	 */
	private final SQLProcessor processor;

	public Engine(SQLProcessor processor) {
		this.processor = processor;
	}

	/**
	 * Returns null for an empty list and otherwise the head, so any rows after the first are
	 * dropped; without an ORDER BY, which row comes first is up to the database.
	 */
	private static Object first(Collection rows) {
		return rows.isEmpty() ? null : rows.iterator().next();
	}

	/**
	 * The first column of each row.
	 */
	private Collection values(String sql, Parameterizer parameterizer) throws SQLException {
		// Each call passes its own new ArrayList as the collection to fill, so results of separate
		// calls never share a list.
		return processor.project(sql, parameterizer, VALUE, new ArrayList());
	}

	/**
	 * Returns null both when no row matches and when the first row's column is SQL NULL, because
	 * getObject yields null for SQL NULL; callers cannot tell those two cases apart.
	 */
	private Object value(String sql, Parameterizer parameterizer) throws SQLException {
		return first(values(sql, parameterizer));
	}

	/* Repositories */
	public int insertRepository(String Name, String Description) throws SQLException {
		// Name is the key that updateRepository and getRepository match on.
		return processor.update("INSERT INTO REPOSITORY (NAME, DESCRIPTION) VALUES (?, ?)",
			new InsertRepositoryParameterizer(Name, Description));
	}

	public int updateRepository(String Description, String Name) throws SQLException {
		// The key Name comes last because the parameterizer binds in placeholder order: the SET
		// columns first, then the WHERE column. The other update methods follow the same pattern.
		return processor.update("UPDATE REPOSITORY SET DESCRIPTION = ? WHERE NAME = ?",
			new UpdateRepositoryParameterizer(Description, Name));
	}

	public Repository getRepository(String Name) throws SQLException {
		// RepositoryImpl.project turns each matching row into a Repository, and first yields null
		// when the name is unknown.
		return (Repository) first(RepositoryImpl.project(processor, "SELECT NAME, DESCRIPTION FROM REPOSITORY WHERE NAME = ?",
			new RepositoryParameterizer(Name), new ArrayList()));
	}

	/**
	 * The names of the packages of the compilation units in that scan, each once.
	 */
	public Collection getRepositoryPackages(String Repository, int ScanId) throws SQLException {
		// The path runs scan link to unit to MESSAGE, because a unit's PACKAGE is a MESSAGE id.
		// DISTINCT collapses units sharing a package, and with no ORDER BY the order is whatever
		// the database returns.
		return values("SELECT DISTINCT M.MESSAGE_VALUE FROM COMPILATION_UNIT_SCAN S"
			+ " JOIN COMPILATION_UNIT C ON C.ID = S.COMPILATION_UNIT_ID JOIN MESSAGE M ON M.ID = C.PACKAGE"
			+ " WHERE S.REPOSITORY = ? AND S.SCAN_ID = ?", new RepositoryPackagesParameterizer(Repository, ScanId));
	}

	/* Scans */
	public int insertScan(String Repository, int Id, Timestamp ScanDate, Integer ScanSize, String Description, Long ByteSize,
		Long Checksum, Boolean DependencyLoaded) throws SQLException {
		// The argument order follows the column list, which is the order in which
		// InsertScanParameterizer must bind them.
		return processor.update("INSERT INTO SCAN (REPOSITORY, ID, SCAN_DATE, SCAN_SIZE, DESCRIPTION, BYTE_SIZE, CHECKSUM,"
			+ " DEPENDENCY_LOADED) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new InsertScanParameterizer(Repository, Id,
			ScanDate, ScanSize, Description, ByteSize, Checksum, DependencyLoaded));
	}

	public int updateScan(Timestamp ScanDate, Integer ScanSize, String Description, Long ByteSize, Long Checksum,
		Boolean DependencyLoaded, String Repository, int Id) throws SQLException {
		// Repository and Id come last to match the WHERE clause; every other scan column is
		// rewritten on each call.
		return processor.update("UPDATE SCAN SET SCAN_DATE = ?, SCAN_SIZE = ?, DESCRIPTION = ?, BYTE_SIZE = ?, CHECKSUM = ?,"
			+ " DEPENDENCY_LOADED = ? WHERE REPOSITORY = ? AND ID = ?", new UpdateScanParameterizer(ScanDate, ScanSize,
			Description, ByteSize, Checksum, DependencyLoaded, Repository, Id));
	}

	public int deleteScan(String Repository, int Id) throws SQLException {
		// This statement touches only SCAN; it deletes no COMPILATION_UNIT_SCAN rows for that
		// scan.
		return processor.update("DELETE FROM SCAN WHERE REPOSITORY = ? AND ID = ?",
			new DeleteScanParameterizer(Repository, Id));
	}

	public Scan getScan(String Repository, int Id) throws SQLException {
		// SELECT * hands ScanImpl.project every SCAN column; the result is null when the
		// repository has no scan with that id.
		return (Scan) first(ScanImpl.project(processor, "SELECT * FROM SCAN WHERE REPOSITORY = ? AND ID = ?",
			new ScanParameterizer(Repository, Id), new ArrayList()));
	}

	public int insertCompilationUnitScan(String Repository, int ScanId, int CompilationUnitId) throws SQLException {
		// This link is what getRepositoryPackages and getPackageName join through, so a unit that
		// is never linked to a scan is absent from both results.
		return processor.update("INSERT INTO COMPILATION_UNIT_SCAN (REPOSITORY, SCAN_ID, COMPILATION_UNIT_ID) VALUES (?, ?, ?)",
			new InsertCompilationUnitScanParameterizer(Repository, ScanId, CompilationUnitId));
	}

	/* Compilation units and packages */
	public int insertCompilationUnit(int Id, String Repository, int Package, String Path, String Name, long CompilationUnitSize,
		long Checksum, short StoreLevel, String Root, String Revision, byte[] CuSource) throws SQLException {
		// The caller supplies ID, and Package is the MESSAGE id of the package name.
		return processor.update("INSERT INTO COMPILATION_UNIT (ID, REPOSITORY, PACKAGE, PATH, NAME, COMPILATION_UNIT_SIZE,"
			+ " CHECKSUM, STORE_LEVEL, ROOT, REVISION, CU_SOURCE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new InsertCompilationUnitParameterizer(Id, Repository, Package, Path, Name, CompilationUnitSize, Checksum,
			StoreLevel, Root, Revision, CuSource));
	}

	public int updateCompilationUnit(String Repository, int Package, String Path, String Name, long CompilationUnitSize,
		long Checksum, short StoreLevel, String Root, String Revision, byte[] CuSource, int Id) throws SQLException {
		// Every column is rewritten, CU_SOURCE included, so a caller must pass the current source
		// bytes to keep them; Id is last to match WHERE ID = ?.
		return processor.update("UPDATE COMPILATION_UNIT SET REPOSITORY = ?, PACKAGE = ?, PATH = ?, NAME = ?,"
			+ " COMPILATION_UNIT_SIZE = ?, CHECKSUM = ?, STORE_LEVEL = ?, ROOT = ?, REVISION = ?, CU_SOURCE = ? WHERE ID = ?",
			new UpdateCompilationUnitParameterizer(Repository, Package, Path, Name, CompilationUnitSize, Checksum, StoreLevel,
			Root, Revision, CuSource, Id));
	}

	public int insertPackage(String Repository, int NameId) throws SQLException {
		// NameId is a MESSAGE id; getPackage looks the row up by repository and this id.
		return processor.update("INSERT INTO PACKAGE (REPOSITORY, NAME_ID) VALUES (?, ?)",
			new InsertPackageParameterizer(Repository, NameId));
	}

	/**
	 * The package's name, or null where the repository has no such package.
	 */
	public String getPackage(String Repository, int NameId) throws SQLException {
		// The inner join on MESSAGE also gives null when the package row exists but its NAME_ID
		// has no MESSAGE row.
		return (String) value("SELECT M.MESSAGE_VALUE FROM PACKAGE P JOIN MESSAGE M ON M.ID = P.NAME_ID"
			+ " WHERE P.REPOSITORY = ? AND P.NAME_ID = ?", new PackageParameterizer(Repository, NameId));
	}

	/**
	 * The name of that compilation unit's package, or null where that scan of that repository does not
	 * hold the unit.
	 */
	public String getPackageName(int CompilationUnitId, String Repository, int ScanId) throws SQLException {
		// Both joins are inner joins, so a unit that has no link to that scan, or no MESSAGE row
		// for its package, gives null through value.
		return (String) value("SELECT M.MESSAGE_VALUE FROM COMPILATION_UNIT C"
			+ " JOIN COMPILATION_UNIT_SCAN S ON S.COMPILATION_UNIT_ID = C.ID JOIN MESSAGE M ON M.ID = C.PACKAGE"
			+ " WHERE C.ID = ? AND S.REPOSITORY = ? AND S.SCAN_ID = ?",
			new PackageNameParameterizer(CompilationUnitId, Repository, ScanId));
	}

	/**
	 * The other compilation units of that package in that repository, all but the given one.
	 */
	public Collection getPackageCompilationUnits(String Repository, int NameId, int CompilationUnitId) throws SQLException {
		// CU_SOURCE is left out of the select, so the projection builds rows without source bytes.
		// ID <> ? excludes one unit; passing an id that no unit has returns the whole package,
		// ordered by ID.
		return CompilationUnitByPackageAndNameImpl.project(processor, "SELECT ID, REPOSITORY, PACKAGE, PATH, NAME,"
			+ " COMPILATION_UNIT_SIZE, CHECKSUM, STORE_LEVEL, ROOT, REVISION FROM COMPILATION_UNIT"
			+ " WHERE REPOSITORY = ? AND PACKAGE = ? AND ID <> ? ORDER BY ID",
			new PackageCompilationUnitsParameterizer(Repository, NameId, CompilationUnitId), new ArrayList());
	}

	/* Messages */
	public int insertMessage(int Id, int HashCode, String MessageValue) throws SQLException {
		// The caller supplies both ID and HASH_CODE, and getMessageId looks up by both, so the
		// same hash function must be used on insert and on lookup or the lookup misses.
		return processor.update("INSERT INTO MESSAGE (ID, HASH_CODE, MESSAGE_VALUE) VALUES (?, ?, ?)",
			new InsertMessageParameterizer(Id, HashCode, MessageValue));
	}

	public int updateMessage(int HashCode, String MessageValue, int Id) throws SQLException {
		// Id is last to match WHERE ID = ?; the hash must be recomputed whenever the text changes,
		// or getMessageId will no longer find the row.
		return processor.update("UPDATE MESSAGE SET HASH_CODE = ?, MESSAGE_VALUE = ? WHERE ID = ?",
			new UpdateMessageParameterizer(HashCode, MessageValue, Id));
	}

	public String getMessage(int Id) throws SQLException {
		// Returns null when no message has that id.
		return (String) value("SELECT MESSAGE_VALUE FROM MESSAGE WHERE ID = ?", new MessageParameterizer(Id));
	}

	public Integer getMessageId(int HashCode, String Text) throws SQLException {
		// HASH_CODE narrows the search and MESSAGE_VALUE requires the exact text, so two texts
		// sharing a hash still resolve to their own ids. The result is null when the text is not
		// stored.
		return (Integer) value("SELECT ID FROM MESSAGE WHERE HASH_CODE = ? AND MESSAGE_VALUE = ?",
			new MessageIdParameterizer(HashCode, Text));
	}

	/* Primary keys */
	public int insertPrimaryKey(String KeyName, int KeyValue) throws SQLException {
		// Stores KeyValue under KeyName; getPrimaryKey reads the row back and updatePrimaryKey
		// replaces the value.
		return processor.update("INSERT INTO PRIMARY_KEY (KEY_NAME, KEY_VALUE) VALUES (?, ?)",
			new InsertPrimaryKeyParameterizer(KeyName, KeyValue));
	}

	public int updatePrimaryKey(int KeyValue, String KeyName) throws SQLException {
		// Returns 0 when no row has that KeyName, since the UPDATE then changes nothing.
		return processor.update("UPDATE PRIMARY_KEY SET KEY_VALUE = ? WHERE KEY_NAME = ?",
			new UpdatePrimaryKeyParameterizer(KeyValue, KeyName));
	}

	public PrimaryKey getPrimaryKey(String KeyName) throws SQLException {
		// PrimaryKeyImpl.project builds the object; the result is null for an unknown name.
		return (PrimaryKey) first(PrimaryKeyImpl.project(processor, "SELECT KEY_NAME, KEY_VALUE FROM PRIMARY_KEY WHERE KEY_NAME = ?",
			new PrimaryKeyParameterizer(KeyName), new ArrayList()));
	}

	/* Types */
	public int insertType(int CompilationUnitId, int Name, Integer DeclaringType, String Superclass,
		String EnclosingScopeSignature, int Implementor, short StoreLevel, String SuperclassSignature) throws SQLException {
		// Name is a MESSAGE id, and (CompilationUnitId, Name) is the pair that getType,
		// setTypeStoreLevel and deleteType match on. DeclaringType is an Integer so that it can be
		// null.
		return processor.update("INSERT INTO TYPE (COMPILATION_UNIT_ID, NAME, DECLARING_TYPE, SUPERCLASS, ENCLOSING_SCOPE_SIGNATURE,"
			+ " IMPLEMENTOR, STORE_LEVEL, SUPERCLASS_SIGNATURE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
			new InsertTypeParameterizer(CompilationUnitId, Name, DeclaringType, Superclass, EnclosingScopeSignature,
			Implementor, StoreLevel, SuperclassSignature));
	}

	public Type getType(int CompilationUnitId, int Name) throws SQLException {
		// SELECT * passes every TYPE column to TypeImpl.project; the result is null when the unit
		// has no type of that name.
		return (Type) first(TypeImpl.project(processor, "SELECT * FROM TYPE WHERE COMPILATION_UNIT_ID = ? AND NAME = ?",
			new TypeParameterizer(CompilationUnitId, Name), new ArrayList()));
	}

	/**
	 * The unit's types declared in that type; a null DeclaringType gives the unit's top-level types.
	 */
	public Collection getTypeByDeclaringType(int CompilationUnitId, Integer DeclaringType) throws SQLException {
		// A plain = never matches NULL, so IS NOT DISTINCT FROM is used, which treats two NULLs as
		// equal. The CAST gives the placeholder a type, so a null bind still compares as INTEGER.
		return TypeImpl.project(processor, "SELECT * FROM TYPE WHERE COMPILATION_UNIT_ID = ?"
			+ " AND DECLARING_TYPE IS NOT DISTINCT FROM CAST(? AS INTEGER) ORDER BY NAME",
			new TypeByDeclaringTypeParameterizer(CompilationUnitId, DeclaringType), new ArrayList());
	}

	public Collection getTypeByName(int Name) throws SQLException {
		// There is no unit or repository filter, so this returns types of that name from every
		// unit, ordered by unit id.
		return TypeImpl.project(processor, "SELECT * FROM TYPE WHERE NAME = ? ORDER BY COMPILATION_UNIT_ID",
			new TypeByNameParameterizer(Name), new ArrayList());
	}

	/**
	 * The types of that name declared in a compilation unit of that file name in that package.
	 */
	public Collection getTypeInfo(int Package, String CompilationUnitName, int Name) throws SQLException {
		// The join exists only to filter on the unit's package and file name. The select lists a
		// subset of TYPE columns, leaving out ENCLOSING_SCOPE_SIGNATURE, for TypeInfoImpl.project.
		return TypeInfoImpl.project(processor, "SELECT T.COMPILATION_UNIT_ID, T.NAME, T.DECLARING_TYPE, T.SUPERCLASS,"
			+ " T.IMPLEMENTOR, T.STORE_LEVEL, T.SUPERCLASS_SIGNATURE FROM TYPE T JOIN COMPILATION_UNIT C ON C.ID = T.COMPILATION_UNIT_ID"
			+ " WHERE C.PACKAGE = ? AND C.NAME = ? AND T.NAME = ? ORDER BY T.COMPILATION_UNIT_ID",
			new TypeInfoParameterizer(Package, CompilationUnitName, Name), new ArrayList());
	}

	public int setTypeStoreLevel(short StoreLevel, int CompilationUnitId, int Name) throws SQLException {
		// Returns 0 when that unit declares no type of that name.
		return processor.update("UPDATE TYPE SET STORE_LEVEL = ? WHERE COMPILATION_UNIT_ID = ? AND NAME = ?",
			new SetTypeStoreLevelParameterizer(StoreLevel, CompilationUnitId, Name));
	}

	public int setTypeSuperClass(String Superclass, String SuperclassSignature, int CompilationUnitId, int Name)
		throws SQLException {
		// Both superclass columns are set together; the key pair comes last to match the WHERE
		// clause.
		return processor.update("UPDATE TYPE SET SUPERCLASS = ?, SUPERCLASS_SIGNATURE = ? WHERE COMPILATION_UNIT_ID = ? AND NAME = ?",
			new SetTypeSuperClassParameterizer(Superclass, SuperclassSignature, CompilationUnitId, Name));
	}

	public int deleteType(int CompilationUnitId, int Name) throws SQLException {
		// Only the TYPE row is removed by this statement; no FIELD, INTERFACE or OPERATION rows
		// are deleted here.
		return processor.update("DELETE FROM TYPE WHERE COMPILATION_UNIT_ID = ? AND NAME = ?",
			new DeleteTypeParameterizer(CompilationUnitId, Name));
	}

	/**
	 * Deletes the unit's types declared in that type; a null DeclaringType deletes its top-level types.
	 */
	public int deleteTypeByDeclaringType(int CompilationUnitId, Integer DeclaringType) throws SQLException {
		// It matches DECLARING_TYPE against one value only, so a single call removes one level of
		// nesting: types declared inside those children keep their rows.
		return processor.update("DELETE FROM TYPE WHERE COMPILATION_UNIT_ID = ?"
			+ " AND DECLARING_TYPE IS NOT DISTINCT FROM CAST(? AS INTEGER)",
			new DeleteTypeByDeclaringTypeParameterizer(CompilationUnitId, DeclaringType));
	}

	public int deleteTypeByName(int Name) throws SQLException {
		// There is no unit filter, so types of that name are deleted from every unit of every
		// repository.
		return processor.update("DELETE FROM TYPE WHERE NAME = ?", new DeleteTypeByNameParameterizer(Name));
	}

	/* Type dependencies: a client is (CLIENT_CU_ID, CLIENT_NAME) in its unit's repository; a supplier given as
	 * (SupplierCuId, name) is the type of that name in that unit's package; a dependency is external where
	 * the client's package is not the supplier's. */
	private static final String CLIENTS = " FROM TYPE_DEPENDENCY D JOIN COMPILATION_UNIT C ON C.ID = D.CLIENT_CU_ID"
		+ " WHERE C.REPOSITORY = ?";
	/**
	 * The scalar subquery turns the supplier unit id into its PACKAGE, so a supplier is matched by
	 * package and name rather than by unit. An id that names no unit yields NULL, the = then
	 * fails, and the result is empty. The fragment binds two values: the unit id, then the name.
	 */
	private static final String OF_SUPPLIER = " AND D.SUPPLIER_PACKAGE = (SELECT PACKAGE FROM COMPILATION_UNIT WHERE ID = ?)"
		+ " AND D.SUPPLIER_NAME = ?";
	/**
	 * Joins each dependency back to its client TYPE row through (CLIENT_CU_ID, CLIENT_NAME), so a
	 * dependency whose client type has no row is dropped. Its placeholders run repository,
	 * supplier unit id, supplier name.
	 */
	private static final String CLIENT_TYPES = "SELECT T.* FROM TYPE T JOIN TYPE_DEPENDENCY D"
		+ " ON D.CLIENT_CU_ID = T.COMPILATION_UNIT_ID AND D.CLIENT_NAME = T.NAME JOIN COMPILATION_UNIT C ON C.ID = D.CLIENT_CU_ID"
		+ " WHERE C.REPOSITORY = ?" + OF_SUPPLIER;
	/**
	 * It has no placeholder and is always appended last, so adding it shifts no parameter
	 * positions.
	 */
	private static final String EXTERNAL = " AND D.CLIENT_PACKAGE <> D.SUPPLIER_PACKAGE";

	public int insertTypeDependency(int SupplierName, int ClientCuId, int ClientName, int SupplierPackage, int ClientPackage)
		throws SQLException {
		// Both packages are stored on the dependency row, which lets EXTERNAL and the cardinality
		// queries compare packages without joining to COMPILATION_UNIT.
		return processor.update("INSERT INTO TYPE_DEPENDENCY (SUPPLIER_NAME, CLIENT_CU_ID, CLIENT_NAME, SUPPLIER_PACKAGE,"
			+ " CLIENT_PACKAGE) VALUES (?, ?, ?, ?, ?)",
			new InsertTypeDependencyParameterizer(SupplierName, ClientCuId, ClientName, SupplierPackage, ClientPackage));
	}

	public int updateTypeDependency(int SupplierPackage, int ClientPackage, int SupplierName, int ClientCuId, int ClientName)
		throws SQLException {
		// Only the two package columns can change; the three identifying columns form the WHERE
		// clause and come last.
		return processor.update("UPDATE TYPE_DEPENDENCY SET SUPPLIER_PACKAGE = ?, CLIENT_PACKAGE = ?"
			+ " WHERE SUPPLIER_NAME = ? AND CLIENT_CU_ID = ? AND CLIENT_NAME = ?",
			new UpdateTypeDependencyParameterizer(SupplierPackage, ClientPackage, SupplierName, ClientCuId, ClientName));
	}

	public int deleteTypeDependency(int SupplierName, int ClientCuId, int ClientName) throws SQLException {
		// The three values together pick the dependency; getTypeDependency reads the same key.
		return processor.update("DELETE FROM TYPE_DEPENDENCY WHERE SUPPLIER_NAME = ? AND CLIENT_CU_ID = ? AND CLIENT_NAME = ?",
			new DeleteTypeDependencyParameterizer(SupplierName, ClientCuId, ClientName));
	}

	/**
	 * The dependency's SUPPLIER_PACKAGE, or null where there is no such dependency.
	 */
	public Integer getTypeDependency(int SupplierName, int ClientCuId, int ClientName) throws SQLException {
		// A non-null result both shows that the dependency exists and gives its supplier package.
		return (Integer) value("SELECT SUPPLIER_PACKAGE FROM TYPE_DEPENDENCY WHERE SUPPLIER_NAME = ? AND CLIENT_CU_ID = ?"
			+ " AND CLIENT_NAME = ?", new TypeDependencyParameterizer(SupplierName, ClientCuId, ClientName));
	}

	/**
	 * The CLIENT_NAMEs in that unit that depend on that supplier.
	 */
	public Collection getTypeDependencyIds(int SupplierName, int ClientCuId) throws SQLException {
		// The supplier is matched by name only here, not by package.
		return values("SELECT CLIENT_NAME FROM TYPE_DEPENDENCY WHERE SUPPLIER_NAME = ? AND CLIENT_CU_ID = ? ORDER BY CLIENT_NAME",
			new TypeDependencyIdsParameterizer(SupplierName, ClientCuId));
	}

	/**
	 * The CLIENT_CU_IDs in that client package that depend on that supplier, each once.
	 */
	public Collection getTypeDependencyBySupplier(int SupplierPackage, int SupplierName, int ClientPackage) throws SQLException {
		// DISTINCT is needed because several client types in one unit can depend on the same
		// supplier, which would otherwise repeat that unit's id.
		return values("SELECT DISTINCT CLIENT_CU_ID FROM TYPE_DEPENDENCY WHERE SUPPLIER_PACKAGE = ? AND SUPPLIER_NAME = ?"
			+ " AND CLIENT_PACKAGE = ? ORDER BY CLIENT_CU_ID",
			new TypeDependencyBySupplierParameterizer(SupplierPackage, SupplierName, ClientPackage));
	}

	/**
	 * The client Types in that repository of that supplier.
	 */
	public Collection getTypeClients(String Repository, int SupplierCuId, int SupplierName) throws SQLException {
		// The parameterizer must bind repository, supplier unit id and supplier name, the order in
		// which CLIENT_TYPES places its placeholders.
		return TypeImpl.project(processor, CLIENT_TYPES, new TypeClientsParameterizer(Repository, SupplierCuId, SupplierName),
			new ArrayList());
	}

	/**
	 * The client Types in that repository of that supplier that are in another package.
	 */
	public Collection getExternalSupplierClients(String Repository, int SupplierCuId, int SupplierId) throws SQLException {
		// Uses the same three placeholders as getTypeClients; SupplierId plays the part of the
		// supplier name id there.
		return TypeImpl.project(processor, CLIENT_TYPES + EXTERNAL,
			new ExternalSupplierClientsParameterizer(Repository, SupplierCuId, SupplierId), new ArrayList());
	}

	/**
	 * Per client package in that repository, how many of that supplier's dependencies come from it.
	 */
	public Collection getSupplierCardinality(String Repository, int SupplierCuId, int SupplierName) throws SQLException {
		// There is no EXTERNAL filter, so the supplier's own package is counted too. For example,
		// three dependencies from package 7 and one from package 9 give the two rows (7, 3) and
		// (9, 1).
		return SupplierCardinalityImpl.project(processor, "SELECT D.CLIENT_PACKAGE, COUNT(*) AS CARDINALITY" + CLIENTS
			+ OF_SUPPLIER + " GROUP BY D.CLIENT_PACKAGE ORDER BY D.CLIENT_PACKAGE",
			new SupplierCardinalityParameterizer(Repository, SupplierCuId, SupplierName), new ArrayList());
	}

	/**
	 * How many external dependencies the client types of that name in that repository have.
	 */
	public int getExternalClientCardinality(String Repository, int ClientId) throws SQLException {
		// The fragments put the repository placeholder before D.CLIENT_NAME, which is the order
		// the parameterizer binds. COUNT(*) always yields one row, zero when nothing matches, so
		// value returns a Number rather than null; casting to Number accepts whichever numeric
		// class the driver returns.
		return ((Number) value("SELECT COUNT(*)" + CLIENTS + " AND D.CLIENT_NAME = ?" + EXTERNAL,
			new ExternalClientCardinalityParameterizer(Repository, ClientId))).intValue();
	}

	/**
	 * The same, counting only suppliers declared in that compilation unit.
	 */
	public int getExternalClientCardinality(String Repository, int SupplierCuId, int ClientId) throws SQLException {
		// EXISTS keeps a dependency only when the unit SupplierCuId declares a type of the
		// supplier's name and that unit's package is the supplier package. The placeholders run
		// repository, unit id inside EXISTS, then client name.
		return ((Number) value("SELECT COUNT(*)" + CLIENTS + " AND EXISTS (SELECT 1 FROM TYPE S"
			+ " JOIN COMPILATION_UNIT SC ON SC.ID = S.COMPILATION_UNIT_ID WHERE S.COMPILATION_UNIT_ID = ?"
			+ " AND S.NAME = D.SUPPLIER_NAME AND SC.PACKAGE = D.SUPPLIER_PACKAGE) AND D.CLIENT_NAME = ?" + EXTERNAL,
			new ExternalClientCardinalityBySupplierCuParameterizer(Repository, SupplierCuId, ClientId))).intValue();
	}

	/* Fields */
	public int insertField(int CompilationUnitId, int DeclaringType, String Name, String Type, String Signature)
		throws SQLException {
		// Unlike types, a field's Name is a String rather than a MESSAGE id, and DeclaringType is
		// a plain int, so it cannot be null.
		return processor.update("INSERT INTO FIELD (COMPILATION_UNIT_ID, DECLARING_TYPE, NAME, TYPE, SIGNATURE) VALUES (?, ?, ?, ?, ?)",
			new InsertFieldParameterizer(CompilationUnitId, DeclaringType, Name, Type, Signature));
	}

	public int updateField(String Type, String Signature, int CompilationUnitId, int DeclaringType, String Name)
		throws SQLException {
		// Type and Signature are set; the three key columns follow in WHERE order.
		return processor.update("UPDATE FIELD SET TYPE = ?, SIGNATURE = ? WHERE COMPILATION_UNIT_ID = ? AND DECLARING_TYPE = ?"
			+ " AND NAME = ?", new UpdateFieldParameterizer(Type, Signature, CompilationUnitId, DeclaringType, Name));
	}

	/**
	 * The field's TYPE.
	 */
	public String getField(int CompilationUnitId, int DeclaringType, String Name) throws SQLException {
		// Returns null when the type has no field of that name.
		return (String) value("SELECT TYPE FROM FIELD WHERE COMPILATION_UNIT_ID = ? AND DECLARING_TYPE = ? AND NAME = ?",
			new FieldParameterizer(CompilationUnitId, DeclaringType, Name));
	}

	/**
	 * The NAMEs of the type's fields.
	 */
	public Collection getFieldByType(int CompilationUnitId, int DeclaringType) throws SQLException {
		// Field names come back sorted by NAME.
		return values("SELECT NAME FROM FIELD WHERE COMPILATION_UNIT_ID = ? AND DECLARING_TYPE = ? ORDER BY NAME",
			new FieldByTypeParameterizer(CompilationUnitId, DeclaringType));
	}

	/* Interfaces */
	public int insertInterface(int CompilationUnitId, int DeclaringType, int InterfaceName, String Signature) throws SQLException {
		// Each interface a type implements is its own row, keyed by unit, declaring type and
		// interface name.
		return processor.update("INSERT INTO INTERFACE (COMPILATION_UNIT_ID, DECLARING_TYPE, INTERFACE_NAME, SIGNATURE)"
			+ " VALUES (?, ?, ?, ?)", new InsertInterfaceParameterizer(CompilationUnitId, DeclaringType, InterfaceName,
			Signature));
	}

	public int updateInterface(String Signature, int CompilationUnitId, int DeclaringType, int InterfaceName) throws SQLException {
		// Only SIGNATURE changes; the three key values come last.
		return processor.update("UPDATE INTERFACE SET SIGNATURE = ? WHERE COMPILATION_UNIT_ID = ? AND DECLARING_TYPE = ?"
			+ " AND INTERFACE_NAME = ?", new UpdateInterfaceParameterizer(Signature, CompilationUnitId, DeclaringType, InterfaceName));
	}

	/**
	 * The SIGNATURE under which the type implements that interface.
	 */
	public String getInterface(int CompilationUnitId, int DeclaringType, int InterfaceName) throws SQLException {
		// Returns null when the type does not list that interface.
		return (String) value("SELECT SIGNATURE FROM INTERFACE WHERE COMPILATION_UNIT_ID = ? AND DECLARING_TYPE = ?"
			+ " AND INTERFACE_NAME = ?", new InterfaceParameterizer(CompilationUnitId, DeclaringType, InterfaceName));
	}

	/**
	 * The INTERFACE_NAMEs the type implements.
	 */
	public Collection getInterfaceByType(int CompilationUnitId, int DeclaringType) throws SQLException {
		// The interface name ids come back sorted.
		return values("SELECT INTERFACE_NAME FROM INTERFACE WHERE COMPILATION_UNIT_ID = ? AND DECLARING_TYPE = ?"
			+ " ORDER BY INTERFACE_NAME", new InterfaceByTypeParameterizer(CompilationUnitId, DeclaringType));
	}

	/* Operations */
	public int insertOperation(int Id, int CompilationUnitId, int DeclaringType, String Name, String ReturnType,
		String Parameters, String Modifiers, String Signature) throws SQLException {
		// The caller supplies ID; getOperationId can later find it from unit, declaring type, name
		// and signature.
		return processor.update("INSERT INTO OPERATION (ID, COMPILATION_UNIT_ID, DECLARING_TYPE, NAME, RETURN_TYPE, PARAMETERS,"
			+ " MODIFIERS, SIGNATURE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new InsertOperationParameterizer(Id,
			CompilationUnitId, DeclaringType, Name, ReturnType, Parameters, Modifiers, Signature));
	}

	public int updateOperation(int CompilationUnitId, int DeclaringType, String Name, String ReturnType, String Parameters,
		String Modifiers, String Signature, int Id) throws SQLException {
		// Every column is rewritten and Id comes last to match WHERE ID = ?.
		return processor.update("UPDATE OPERATION SET COMPILATION_UNIT_ID = ?, DECLARING_TYPE = ?, NAME = ?, RETURN_TYPE = ?,"
			+ " PARAMETERS = ?, MODIFIERS = ?, SIGNATURE = ? WHERE ID = ?", new UpdateOperationParameterizer(CompilationUnitId,
			DeclaringType, Name, ReturnType, Parameters, Modifiers, Signature, Id));
	}

	/**
	 * The operation's SIGNATURE.
	 */
	public String getOperation(int Id) throws SQLException {
		// Returns null when no operation has that id.
		return (String) value("SELECT SIGNATURE FROM OPERATION WHERE ID = ?", new OperationParameterizer(Id));
	}

	/**
	 * The IDs of the type's operations.
	 */
	public Collection getOperationByType(int CompilationUnitId, int DeclaringType) throws SQLException {
		// The ids come back in ascending order.
		return values("SELECT ID FROM OPERATION WHERE COMPILATION_UNIT_ID = ? AND DECLARING_TYPE = ? ORDER BY ID",
			new OperationByTypeParameterizer(CompilationUnitId, DeclaringType));
	}

	public Integer getOperationId(int CompilationUnitId, int DeclaringType, String Name, String Signature) throws SQLException {
		// All four columns must match; the result is null when no such operation is stored.
		return (Integer) value("SELECT ID FROM OPERATION WHERE COMPILATION_UNIT_ID = ? AND DECLARING_TYPE = ? AND NAME = ?"
			+ " AND SIGNATURE = ?", new OperationIdParameterizer(CompilationUnitId, DeclaringType, Name, Signature));
	}

	/* Overrides: the IMPLEMENTATION operation overrides the SPECIFICATION operation */
	public int insertOverride(int Id, int Specification, int Implementation) throws SQLException {
		// The caller supplies ID; Specification and Implementation are both OPERATION ids.
		return processor.update("INSERT INTO OVERRIDE (ID, SPECIFICATION, IMPLEMENTATION) VALUES (?, ?, ?)",
			new InsertOverrideParameterizer(Id, Specification, Implementation));
	}

	public int updateOverride(int Specification, int Implementation, int Id) throws SQLException {
		// Id is last to match WHERE ID = ?.
		return processor.update("UPDATE OVERRIDE SET SPECIFICATION = ?, IMPLEMENTATION = ? WHERE ID = ?",
			new UpdateOverrideParameterizer(Specification, Implementation, Id));
	}

	/**
	 * The override's SPECIFICATION.
	 */
	public Integer getOverride(int Id) throws SQLException {
		// Returns null when no override has that id.
		return (Integer) value("SELECT SPECIFICATION FROM OVERRIDE WHERE ID = ?", new OverrideParameterizer(Id));
	}

	/**
	 * The IMPLEMENTATIONs of that operation.
	 */
	public Collection getOverrideBySpecification(int Specification) throws SQLException {
		// An operation can have many implementations, returned in id order.
		return values("SELECT IMPLEMENTATION FROM OVERRIDE WHERE SPECIFICATION = ? ORDER BY IMPLEMENTATION",
			new OverrideBySpecificationParameterizer(Specification));
	}

	/**
	 * The SIGNATUREs of the operations that operation Id overrides.
	 */
	public Collection getOverrideSignatures(int Id) throws SQLException {
		// The join runs from the override's SPECIFICATION to OPERATION, so an override whose
		// specification has no OPERATION row is dropped.
		return values("SELECT O.SIGNATURE FROM OVERRIDE V JOIN OPERATION O ON O.ID = V.SPECIFICATION"
			+ " WHERE V.IMPLEMENTATION = ? ORDER BY O.ID", new OverrideSignaturesParameterizer(Id));
	}

	/* Call traces */
	public int insertCallTrace(int Id, int Caller, String CalleeName, Integer Callee) throws SQLException {
		// The caller supplies ID, as with operations and overrides. Callee is an Integer, unlike
		// Caller.
		return processor.update("INSERT INTO CALL_TRACE (ID, CALLER, CALLEE_NAME, CALLEE) VALUES (?, ?, ?, ?)",
			new InsertCallTraceParameterizer(Id, Caller, CalleeName, Callee));
	}

	public int updateCallTrace(int Caller, String CalleeName, Integer Callee, int Id) throws SQLException {
		// Id is last to match WHERE ID = ?; the other three columns are all rewritten.
		return processor.update("UPDATE CALL_TRACE SET CALLER = ?, CALLEE_NAME = ?, CALLEE = ? WHERE ID = ?",
			new UpdateCallTraceParameterizer(Caller, CalleeName, Callee, Id));
	}
}
