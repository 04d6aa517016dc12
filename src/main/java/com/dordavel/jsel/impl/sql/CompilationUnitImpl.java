/*
 * Maps one record to eleven typed Column objects, ID through CU_SOURCE, each held in a protected
 * field and read or written through a getter/setter pair over the column's value. An instance can
 * be built empty (optionally passing the force flag to the superclass), filled from a DOM element,
 * or loaded from the current row of a JDBC ResultSet. The static project methods hand a shared
 * CompilationUnitProjector to an SQLProcessor, and its project(rs) builds instances through the
 * ResultSet constructor. Every constructor and clone register the columns through addColumn in the
 * same order, and the ResultSet path ends with setOriginal.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.config.ConfigurationException;
import com.dordavel.sql.MeasuringDatabaseObject;
import com.dordavel.sql.Parameterizer;
import com.dordavel.sql.Projector;
import com.dordavel.sql.SQLProcessor;
import com.dordavel.sql.columns.Column;
import com.dordavel.sql.columns.IntColumn;
import com.dordavel.sql.columns.LongColumn;
import com.dordavel.sql.columns.ObjectColumn;
import com.dordavel.sql.columns.ShortColumn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

public class CompilationUnitImpl extends MeasuringDatabaseObject implements CompilationUnit {

	/**
	 * Backs getId/setId; in every constructor ID is the only one of the eleven columns created
	 * with the boolean flag set to true.
	 */
	protected IntColumn Id;
	public int getId() {
		return Id.getValue();
	}
	public void setId(int Id) {
		this.Id.setValue(Id);
	}

	/**
	 * String-valued columns such as this one are ObjectColumns typed with a Class resolved in the
	 * static block; the getter casts the stored Object back to String, so a value of another type
	 * would throw ClassCastException here.
	 */
	protected ObjectColumn Repository;
	public String getRepository() {
		return (String) Repository.getValue();
	}
	public void setRepository(String Repository) {
		this.Repository.setValue(Repository);
	}

	protected IntColumn Package;
	public int getPackage() {
		return Package.getValue();
	}
	public void setPackage(int Package) {
		this.Package.setValue(Package);
	}

	protected ObjectColumn Path;
	public String getPath() {
		return (String) Path.getValue();
	}
	public void setPath(String Path) {
		this.Path.setValue(Path);
	}

	protected ObjectColumn Name;
	public String getName() {
		return (String) Name.getValue();
	}
	public void setName(String Name) {
		this.Name.setValue(Name);
	}

	/**
	 * COMPILATION_UNIT_SIZE is a LongColumn, so the accessors carry a 64-bit value, and the
	 * ResultSet constructor reads it with getLong.
	 */
	protected LongColumn CompilationUnitSize;
	public long getCompilationUnitSize() {
		return CompilationUnitSize.getValue();
	}
	public void setCompilationUnitSize(long CompilationUnitSize) {
		this.CompilationUnitSize.setValue(CompilationUnitSize);
	}

	protected LongColumn Checksum;
	public long getChecksum() {
		return Checksum.getValue();
	}
	public void setChecksum(long Checksum) {
		this.Checksum.setValue(Checksum);
	}

	/**
	 * STORE_LEVEL is held as a short and read with getShort, so callers holding an int must narrow
	 * it before calling the setter.
	 */
	protected ShortColumn StoreLevel;
	public short getStoreLevel() {
		return StoreLevel.getValue();
	}
	public void setStoreLevel(short StoreLevel) {
		this.StoreLevel.setValue(StoreLevel);
	}

	protected ObjectColumn Root;
	public String getRoot() {
		return (String) Root.getValue();
	}
	public void setRoot(String Root) {
		this.Root.setValue(Root);
	}

	protected ObjectColumn Revision;
	public String getRevision() {
		return (String) Revision.getValue();
	}
	public void setRevision(String Revision) {
		this.Revision.setValue(Revision);
	}

	/**
	 * CU_SOURCE holds raw bytes: its ObjectColumn is typed with the byte-array class and tagged
	 * LONGVARBINARY, and getCuSource casts the stored value to byte[].
	 */
	protected ObjectColumn CuSource;
	public byte[] getCuSource() {
		return (byte[]) CuSource.getValue();
	}
	public void setCuSource(byte[] CuSource) {
		this.CuSource.setValue(CuSource);
	}

	/**
	 * Shared by both static project overloads; CompilationUnitProjector has no fields, so one
	 * instance serves every query.
	 */
	private static Projector _projector = new CompilationUnitProjector(); 

	/**
	 * Value classes for the ObjectColumns, set once in the static block before any constructor can
	 * run.
	 */
	private static java.lang.Class repositoryClass;
	private static java.lang.Class pathClass;
	private static java.lang.Class nameClass;
	private static java.lang.Class rootClass;
	private static java.lang.Class revisionClass;
	private static java.lang.Class cuSourceClass;

	static {
		// A ClassNotFoundException is rethrown as NoClassDefFoundError, which fails class
		// initialization, so no instance is ever built with a null column class.
		try {
			repositoryClass = Class.forName("java.lang.String");
			pathClass = Class.forName("java.lang.String");
			nameClass = Class.forName("java.lang.String");
			rootClass = Class.forName("java.lang.String");
			revisionClass = Class.forName("java.lang.String");
			cuSourceClass = Class.forName("[B");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage()); 
		}
	} 

	/**
	 * Runs sql through the processor with the parameterizer and the shared projector, so each
	 * projected row becomes a CompilationUnitImpl built from the ResultSet; returns the
	 * processor's collection.
	 */
	public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer) {
		return processor.project(sql, parameterizer, _projector);
	}

	/**
	 * Same as above, but forwards a caller-supplied receiver collection to the processor; unlike
	 * the other overload, this one declares SQLException.
	 */
	public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer, Collection receiver) throws SQLException {
		return processor.project(sql, parameterizer, _projector, receiver);
	}

	/**
	 * Builds an empty record: each column is created without a value, registered with addColumn,
	 * labelled, and, for ObjectColumns, given its JDBC type (VARCHAR for strings, LONGVARBINARY
	 * for CU_SOURCE).
	 */
	public CompilationUnitImpl() {
		Id = new IntColumn("ID", true);
		addColumn(Id);
		Id.setLabel("Id");

		Repository = new ObjectColumn("REPOSITORY", repositoryClass, false);
		addColumn(Repository);
		Repository.setLabel("Repository");
		Repository.setSqlType(java.sql.Types.VARCHAR);

		Package = new IntColumn("PACKAGE", false);
		addColumn(Package);
		Package.setLabel("Package");

		Path = new ObjectColumn("PATH", pathClass, false);
		addColumn(Path);
		Path.setLabel("Path");
		Path.setSqlType(java.sql.Types.VARCHAR);

		Name = new ObjectColumn("NAME", nameClass, false);
		addColumn(Name);
		Name.setLabel("Name");
		Name.setSqlType(java.sql.Types.VARCHAR);

		CompilationUnitSize = new LongColumn("COMPILATION_UNIT_SIZE", false);
		addColumn(CompilationUnitSize);
		CompilationUnitSize.setLabel("Compilation unit size");

		Checksum = new LongColumn("CHECKSUM", false);
		addColumn(Checksum);
		Checksum.setLabel("Checksum");

		StoreLevel = new ShortColumn("STORE_LEVEL", false);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		Root = new ObjectColumn("ROOT", rootClass, false);
		addColumn(Root);
		Root.setLabel("Root");
		Root.setSqlType(java.sql.Types.VARCHAR);

		Revision = new ObjectColumn("REVISION", revisionClass, false);
		addColumn(Revision);
		Revision.setLabel("Revision");
		Revision.setSqlType(java.sql.Types.VARCHAR);

		CuSource = new ObjectColumn("CU_SOURCE", cuSourceClass, false);
		addColumn(CuSource);
		CuSource.setLabel("Cu source");
		CuSource.setSqlType(java.sql.Types.LONGVARBINARY);

	}

	/**
	 * Same column set as the no-arg constructor, with force passed to the superclass first; the
	 * setup is repeated here, in the ResultSet constructor and in clone, so a new column must be
	 * added to all four.
	 */
	public CompilationUnitImpl(boolean force) {
		super(force);

		Id = new IntColumn("ID", true);
		addColumn(Id);
		Id.setLabel("Id");

		Repository = new ObjectColumn("REPOSITORY", repositoryClass, false);
		addColumn(Repository);
		Repository.setLabel("Repository");
		Repository.setSqlType(java.sql.Types.VARCHAR);

		Package = new IntColumn("PACKAGE", false);
		addColumn(Package);
		Package.setLabel("Package");

		Path = new ObjectColumn("PATH", pathClass, false);
		addColumn(Path);
		Path.setLabel("Path");
		Path.setSqlType(java.sql.Types.VARCHAR);

		Name = new ObjectColumn("NAME", nameClass, false);
		addColumn(Name);
		Name.setLabel("Name");
		Name.setSqlType(java.sql.Types.VARCHAR);

		CompilationUnitSize = new LongColumn("COMPILATION_UNIT_SIZE", false);
		addColumn(CompilationUnitSize);
		CompilationUnitSize.setLabel("Compilation unit size");

		Checksum = new LongColumn("CHECKSUM", false);
		addColumn(Checksum);
		Checksum.setLabel("Checksum");

		StoreLevel = new ShortColumn("STORE_LEVEL", false);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		Root = new ObjectColumn("ROOT", rootClass, false);
		addColumn(Root);
		Root.setLabel("Root");
		Root.setSqlType(java.sql.Types.VARCHAR);

		Revision = new ObjectColumn("REVISION", revisionClass, false);
		addColumn(Revision);
		Revision.setLabel("Revision");
		Revision.setSqlType(java.sql.Types.VARCHAR);

		CuSource = new ObjectColumn("CU_SOURCE", cuSourceClass, false);
		addColumn(CuSource);
		CuSource.setLabel("Cu source");
		CuSource.setSqlType(java.sql.Types.LONGVARBINARY);

	}

	/**
	 * this(force) registers every column before fromDom is called on the element.
	 */
	public CompilationUnitImpl(Element holder, boolean force) throws ConfigurationException {
		this(force);
		fromDom(holder);
	}

	/**
	 * Same, but also passes a properties path map and a cached XPath API to fromDom.
	 */
	public CompilationUnitImpl(Element holder, Properties pathMap, CachedXPathAPI cxpa, boolean force) throws ConfigurationException {
		this(force);
		fromDom(holder, pathMap, cxpa);
	}

	/**
	 * Loads the current row of rs: a column gets the row's value only when Column.hasColumn finds
	 * its name in the result, and is otherwise created empty, so a query selecting only ID and
	 * NAME still yields a record with all eleven columns registered.
	 */
	public CompilationUnitImpl(ResultSet rs) throws SQLException {
		// rs.getInt returns 0 for SQL NULL, so a NULL ID loads as 0.
		if (Column.hasColumn(rs, "ID"))
			Id = new IntColumn("ID", true, rs.getInt("ID"));
		else
			Id = new IntColumn("ID", true);
		addColumn(Id);
		Id.setLabel("Id");

		if (Column.hasColumn(rs, "REPOSITORY"))
			Repository = new ObjectColumn("REPOSITORY", repositoryClass, false, rs.getString("REPOSITORY"));
		else
			Repository = new ObjectColumn("REPOSITORY", repositoryClass, false);
		addColumn(Repository);
		Repository.setLabel("Repository");
		Repository.setSqlType(java.sql.Types.VARCHAR);

		if (Column.hasColumn(rs, "PACKAGE"))
			Package = new IntColumn("PACKAGE", false, rs.getInt("PACKAGE"));
		else
			Package = new IntColumn("PACKAGE", false);
		addColumn(Package);
		Package.setLabel("Package");

		if (Column.hasColumn(rs, "PATH"))
			Path = new ObjectColumn("PATH", pathClass, false, rs.getString("PATH"));
		else
			Path = new ObjectColumn("PATH", pathClass, false);
		addColumn(Path);
		Path.setLabel("Path");
		Path.setSqlType(java.sql.Types.VARCHAR);

		if (Column.hasColumn(rs, "NAME"))
			Name = new ObjectColumn("NAME", nameClass, false, rs.getString("NAME"));
		else
			Name = new ObjectColumn("NAME", nameClass, false);
		addColumn(Name);
		Name.setLabel("Name");
		Name.setSqlType(java.sql.Types.VARCHAR);

		// getLong likewise maps a NULL size to 0.
		if (Column.hasColumn(rs, "COMPILATION_UNIT_SIZE"))
			CompilationUnitSize = new LongColumn("COMPILATION_UNIT_SIZE", false, rs.getLong("COMPILATION_UNIT_SIZE"));
		else
			CompilationUnitSize = new LongColumn("COMPILATION_UNIT_SIZE", false);
		addColumn(CompilationUnitSize);
		CompilationUnitSize.setLabel("Compilation unit size");

		if (Column.hasColumn(rs, "CHECKSUM"))
			Checksum = new LongColumn("CHECKSUM", false, rs.getLong("CHECKSUM"));
		else
			Checksum = new LongColumn("CHECKSUM", false);
		addColumn(Checksum);
		Checksum.setLabel("Checksum");

		if (Column.hasColumn(rs, "STORE_LEVEL"))
			StoreLevel = new ShortColumn("STORE_LEVEL", false, rs.getShort("STORE_LEVEL"));
		else
			StoreLevel = new ShortColumn("STORE_LEVEL", false);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");

		if (Column.hasColumn(rs, "ROOT"))
			Root = new ObjectColumn("ROOT", rootClass, false, rs.getString("ROOT"));
		else
			Root = new ObjectColumn("ROOT", rootClass, false);
		addColumn(Root);
		Root.setLabel("Root");
		Root.setSqlType(java.sql.Types.VARCHAR);

		if (Column.hasColumn(rs, "REVISION"))
			Revision = new ObjectColumn("REVISION", revisionClass, false, rs.getString("REVISION"));
		else
			Revision = new ObjectColumn("REVISION", revisionClass, false);
		addColumn(Revision);
		Revision.setLabel("Revision");
		Revision.setSqlType(java.sql.Types.VARCHAR);

		// getBytes returns null for a NULL CU_SOURCE.
		if (Column.hasColumn(rs, "CU_SOURCE"))
			CuSource = new ObjectColumn("CU_SOURCE", cuSourceClass, false, rs.getBytes("CU_SOURCE"));
		else
			CuSource = new ObjectColumn("CU_SOURCE", cuSourceClass, false);
		addColumn(CuSource);
		CuSource.setLabel("Cu source");
		CuSource.setSqlType(java.sql.Types.LONGVARBINARY);

		// Called last, after all eleven columns hold their loaded values.
		setOriginal();
	}

	/**
	 * Replaces the fields copied by super.clone with a clone of each column, registered on the
	 * copy through addColumn, so the copy's setters write to its own Column objects.
	 */
	public Object clone() throws java.lang.CloneNotSupportedException {
		CompilationUnitImpl _clone = (CompilationUnitImpl) super.clone();

		_clone.Id = (IntColumn) Id.clone();
		_clone.addColumn(_clone.Id);

		_clone.Repository = (ObjectColumn) Repository.clone();
		_clone.addColumn(_clone.Repository);

		_clone.Package = (IntColumn) Package.clone();
		_clone.addColumn(_clone.Package);

		_clone.Path = (ObjectColumn) Path.clone();
		_clone.addColumn(_clone.Path);

		_clone.Name = (ObjectColumn) Name.clone();
		_clone.addColumn(_clone.Name);

		_clone.CompilationUnitSize = (LongColumn) CompilationUnitSize.clone();
		_clone.addColumn(_clone.CompilationUnitSize);

		_clone.Checksum = (LongColumn) Checksum.clone();
		_clone.addColumn(_clone.Checksum);

		_clone.StoreLevel = (ShortColumn) StoreLevel.clone();
		_clone.addColumn(_clone.StoreLevel);

		_clone.Root = (ObjectColumn) Root.clone();
		_clone.addColumn(_clone.Root);

		_clone.Revision = (ObjectColumn) Revision.clone();
		_clone.addColumn(_clone.Revision);

		_clone.CuSource = (ObjectColumn) CuSource.clone();
		_clone.addColumn(_clone.CuSource);

		return _clone;
	}

}
