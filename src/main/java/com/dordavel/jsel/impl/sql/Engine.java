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
	private static final Projector VALUE = rs -> rs.getObject(1);
	private final SQLProcessor processor;

	public Engine(SQLProcessor processor) {
		this.processor = processor;
	}

	private static Object first(Collection rows) {
		return rows.isEmpty() ? null : rows.iterator().next();
	}

	/**
	 * The first column of each row.
	 */
	private Collection values(String sql, Parameterizer parameterizer) throws SQLException {
		return processor.project(sql, parameterizer, VALUE, new ArrayList());
	}

	private Object value(String sql, Parameterizer parameterizer) throws SQLException {
		return first(values(sql, parameterizer));
	}

	/* Repositories */
	public int insertRepository(String Name, String Description) throws SQLException {
		return processor.update("INSERT INTO REPOSITORY (NAME, DESCRIPTION) VALUES (?, ?)",
			new Engine$InsertRepositoryParameterizer_16(Name, Description));
	}

	public int updateRepository(String Description, String Name) throws SQLException {
		return processor.update("UPDATE REPOSITORY SET DESCRIPTION = ? WHERE NAME = ?",
			new UpdateRepositoryParameterizer(Description, Name));
	}

	public Repository getRepository(String Name) throws SQLException {
		return (Repository) first(RepositoryImpl.project(processor, "SELECT NAME, DESCRIPTION FROM REPOSITORY WHERE NAME = ?",
			new RepositoryParameterizer(Name), new ArrayList()));
	}

	/**
	 * The names of the packages of the compilation units in that scan, each once.
	 */
	public Collection getRepositoryPackages(String Repository, int ScanId) throws SQLException {
		return values("SELECT DISTINCT M.MESSAGE_VALUE FROM COMPILATION_UNIT_SCAN S"
			+ " JOIN COMPILATION_UNIT C ON C.ID = S.COMPILATION_UNIT_ID JOIN MESSAGE M ON M.ID = C.PACKAGE"
			+ " WHERE S.REPOSITORY = ? AND S.SCAN_ID = ?", new RepositoryPackagesParameterizer(Repository, ScanId));
	}

	/* Scans */
	public int insertScan(String Repository, int Id, Timestamp ScanDate, Integer ScanSize, String Description, Long ByteSize,
		Long Checksum, Boolean DependencyLoaded) throws SQLException {
		return processor.update("INSERT INTO SCAN (REPOSITORY, ID, SCAN_DATE, SCAN_SIZE, DESCRIPTION, BYTE_SIZE, CHECKSUM,"
			+ " DEPENDENCY_LOADED) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Engine$InsertScanParameterizer_30(Repository, Id,
			ScanDate, ScanSize, Description, ByteSize, Checksum, DependencyLoaded));
	}

	public int updateScan(Timestamp ScanDate, Integer ScanSize, String Description, Long ByteSize, Long Checksum,
		Boolean DependencyLoaded, String Repository, int Id) throws SQLException {
		return processor.update("UPDATE SCAN SET SCAN_DATE = ?, SCAN_SIZE = ?, DESCRIPTION = ?, BYTE_SIZE = ?, CHECKSUM = ?,"
			+ " DEPENDENCY_LOADED = ? WHERE REPOSITORY = ? AND ID = ?", new UpdateScanParameterizer(ScanDate, ScanSize,
			Description, ByteSize, Checksum, DependencyLoaded, Repository, Id));
	}

	public int deleteScan(String Repository, int Id) throws SQLException {
		return processor.update("DELETE FROM SCAN WHERE REPOSITORY = ? AND ID = ?",
			new Engine$DeleteScanParameterizer_28(Repository, Id));
	}

	public Scan getScan(String Repository, int Id) throws SQLException {
		return (Scan) first(ScanImpl.project(processor, "SELECT * FROM SCAN WHERE REPOSITORY = ? AND ID = ?",
			new ScanParameterizer(Repository, Id), new ArrayList()));
	}

	public int insertCompilationUnitScan(String Repository, int ScanId, int CompilationUnitId) throws SQLException {
		return processor.update("INSERT INTO COMPILATION_UNIT_SCAN (REPOSITORY, SCAN_ID, COMPILATION_UNIT_ID) VALUES (?, ?, ?)",
			new Engine$InsertCompilationUnitScanParameterizer_72(Repository, ScanId, CompilationUnitId));
	}

	/* Compilation units and packages */
	public int insertCompilationUnit(int Id, String Repository, int Package, String Path, String Name, long CompilationUnitSize,
		long Checksum, short StoreLevel, String Root, String Revision, byte[] CuSource) throws SQLException {
		return processor.update("INSERT INTO COMPILATION_UNIT (ID, REPOSITORY, PACKAGE, PATH, NAME, COMPILATION_UNIT_SIZE,"
			+ " CHECKSUM, STORE_LEVEL, ROOT, REVISION, CU_SOURCE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			new Engine$InsertCompilationUnitParameterizer_79(Id, Repository, Package, Path, Name, CompilationUnitSize, Checksum,
			StoreLevel, Root, Revision, CuSource));
	}

	public int updateCompilationUnit(String Repository, int Package, String Path, String Name, long CompilationUnitSize,
		long Checksum, short StoreLevel, String Root, String Revision, byte[] CuSource, int Id) throws SQLException {
		return processor.update("UPDATE COMPILATION_UNIT SET REPOSITORY = ?, PACKAGE = ?, PATH = ?, NAME = ?,"
			+ " COMPILATION_UNIT_SIZE = ?, CHECKSUM = ?, STORE_LEVEL = ?, ROOT = ?, REVISION = ?, CU_SOURCE = ? WHERE ID = ?",
			new UpdateCompilationUnitParameterizer(Repository, Package, Path, Name, CompilationUnitSize, Checksum, StoreLevel,
			Root, Revision, CuSource, Id));
	}

	public int insertPackage(String Repository, int NameId) throws SQLException {
		return processor.update("INSERT INTO PACKAGE (REPOSITORY, NAME_ID) VALUES (?, ?)",
			new Engine$InsertPackageParameterizer_85(Repository, NameId));
	}

	/**
	 * The package's name, or null where the repository has no such package.
	 */
	public String getPackage(String Repository, int NameId) throws SQLException {
		return (String) value("SELECT M.MESSAGE_VALUE FROM PACKAGE P JOIN MESSAGE M ON M.ID = P.NAME_ID"
			+ " WHERE P.REPOSITORY = ? AND P.NAME_ID = ?", new Engine$PackageParameterizer_83(Repository, NameId));
	}

	/**
	 * The name of that compilation unit's package, or null where that scan of that repository does not
	 * hold the unit.
	 */
	public String getPackageName(int CompilationUnitId, String Repository, int ScanId) throws SQLException {
		return (String) value("SELECT M.MESSAGE_VALUE FROM COMPILATION_UNIT C"
			+ " JOIN COMPILATION_UNIT_SCAN S ON S.COMPILATION_UNIT_ID = C.ID JOIN MESSAGE M ON M.ID = C.PACKAGE"
			+ " WHERE C.ID = ? AND S.REPOSITORY = ? AND S.SCAN_ID = ?",
			new Engine$PackageNameParameterizer_134(CompilationUnitId, Repository, ScanId));
	}

	/**
	 * The other compilation units of that package in that repository, all but the given one.
	 */
	public Collection getPackageCompilationUnits(String Repository, int NameId, int CompilationUnitId) throws SQLException {
		return CompilationUnitByPackageAndNameImpl.project(processor, "SELECT ID, REPOSITORY, PACKAGE, PATH, NAME,"
			+ " COMPILATION_UNIT_SIZE, CHECKSUM, STORE_LEVEL, ROOT, REVISION FROM COMPILATION_UNIT"
			+ " WHERE REPOSITORY = ? AND PACKAGE = ? AND ID <> ? ORDER BY ID",
			new Engine$PackageCompilationUnitsParameterizer_114(Repository, NameId, CompilationUnitId), new ArrayList());
	}

	/* Messages */
	public int insertMessage(int Id, int HashCode, String MessageValue) throws SQLException {
		return processor.update("INSERT INTO MESSAGE (ID, HASH_CODE, MESSAGE_VALUE) VALUES (?, ?, ?)",
			new Engine$InsertMessageParameterizer_46(Id, HashCode, MessageValue));
	}

	public int updateMessage(int HashCode, String MessageValue, int Id) throws SQLException {
		return processor.update("UPDATE MESSAGE SET HASH_CODE = ?, MESSAGE_VALUE = ? WHERE ID = ?",
			new UpdateMessageParameterizer(HashCode, MessageValue, Id));
	}

	public String getMessage(int Id) throws SQLException {
		return (String) value("SELECT MESSAGE_VALUE FROM MESSAGE WHERE ID = ?", new Engine$MessageParameterizer_43(Id));
	}

	public Integer getMessageId(int HashCode, String Text) throws SQLException {
		return (Integer) value("SELECT ID FROM MESSAGE WHERE HASH_CODE = ? AND MESSAGE_VALUE = ?",
			new Engine$MessageIdParameterizer_136(HashCode, Text));
	}

	/* Primary keys */
	public int insertPrimaryKey(String KeyName, int KeyValue) throws SQLException {
		return processor.update("INSERT INTO PRIMARY_KEY (KEY_NAME, KEY_VALUE) VALUES (?, ?)",
			new Engine$InsertPrimaryKeyParameterizer_101(KeyName, KeyValue));
	}

	public int updatePrimaryKey(int KeyValue, String KeyName) throws SQLException {
		return processor.update("UPDATE PRIMARY_KEY SET KEY_VALUE = ? WHERE KEY_NAME = ?",
			new UpdatePrimaryKeyParameterizer(KeyValue, KeyName));
	}

	public PrimaryKey getPrimaryKey(String KeyName) throws SQLException {
		return (PrimaryKey) first(PrimaryKeyImpl.project(processor, "SELECT KEY_NAME, KEY_VALUE FROM PRIMARY_KEY WHERE KEY_NAME = ?",
			new PrimaryKeyParameterizer(KeyName), new ArrayList()));
	}
}
