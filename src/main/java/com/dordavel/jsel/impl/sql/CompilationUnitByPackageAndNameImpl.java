/*
 * Maps one row of ten columns (ID, REPOSITORY, PACKAGE, PATH, NAME, COMPILATION_UNIT_SIZE,
 * CHECKSUM, STORE_LEVEL, ROOT, REVISION) onto a MeasuringDatabaseObject. Each field holds a typed
 * column that is registered with the base class through addColumn, and every getter and setter
 * reads or writes that column's value. An instance is built in one of three ways: with empty
 * columns, from a DOM element through fromDom, or from the current row of a JDBC ResultSet. The
 * static project methods send SQL and a Parameterizer to an SQLProcessor together with one shared
 * projector, which builds one instance per result row. clone gives the copy its own cloned columns
 * and registers them on the copy.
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
import java.sql.Types;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

public class CompilationUnitByPackageAndNameImpl extends MeasuringDatabaseObject implements CompilationUnitByPackageAndName {

	protected IntColumn Id;
	public int getId() { return Id.getValue(); }
	public void setId(int value) { Id.setValue(value); }

	protected ObjectColumn Repository;
	/**
	 * The cast relies on the column being declared with String.class, which each constructor does
	 * for all five string columns.
	 */
	public String getRepository() { return (String) Repository.getValue(); }
	public void setRepository(String value) { Repository.setValue(value); }

	protected IntColumn Package;
	public int getPackage() { return Package.getValue(); }
	public void setPackage(int value) { Package.setValue(value); }

	protected ObjectColumn Path;
	public String getPath() { return (String) Path.getValue(); }
	public void setPath(String value) { Path.setValue(value); }

	protected ObjectColumn Name;
	public String getName() { return (String) Name.getValue(); }
	public void setName(String value) { Name.setValue(value); }

	protected LongColumn CompilationUnitSize;
	public long getCompilationUnitSize() { return CompilationUnitSize.getValue(); }
	public void setCompilationUnitSize(long value) { CompilationUnitSize.setValue(value); }

	protected LongColumn Checksum;
	public long getChecksum() { return Checksum.getValue(); }
	public void setChecksum(long value) { Checksum.setValue(value); }

	protected ShortColumn StoreLevel;
	public short getStoreLevel() { return StoreLevel.getValue(); }
	public void setStoreLevel(short value) { StoreLevel.setValue(value); }

	protected ObjectColumn Root;
	public String getRoot() { return (String) Root.getValue(); }
	public void setRoot(String value) { Root.setValue(value); }

	protected ObjectColumn Revision;
	public String getRevision() { return (String) Revision.getValue(); }
	public void setRevision(String value) { Revision.setValue(value); }

	/**
	 * The projector has no fields, so a single static instance serves every call to both project
	 * overloads.
	 */
	private static Projector _projector = new CompilationUnitByPackageAndNameProjector();

	/**
	 * Returns whatever the processor produces for this query. Unlike the overload below, it
	 * declares no SQLException.
	 */
	public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer) {
		return processor.project(sql, parameterizer, _projector);
	}

	/**
	 * Passes the caller's receiver collection to the processor along with the shared projector.
	 * Any SQLException from the processor reaches the caller.
	 */
	public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer, Collection receiver) throws SQLException {
		return processor.project(sql, parameterizer, _projector, receiver);
	}

	/**
	 * Every constructor and clone() register the same ten columns in the same order, so a new
	 * column has to be added to all of them. VARCHAR is set on each string column.
	 */
	public CompilationUnitByPackageAndNameImpl() {
		// This constructor differs from the boolean one only in the base-class constructor it
		// calls.
		super();
		Id = new IntColumn("ID", false);
		addColumn(Id);
		Id.setLabel("Id");
		Repository = new ObjectColumn("REPOSITORY", String.class, false);
		addColumn(Repository);
		Repository.setLabel("Repository");
		// Only the string columns get an explicit SQL type. The int, long and short columns keep
		// whatever their own classes set.
		Repository.setSqlType(Types.VARCHAR);
		Package = new IntColumn("PACKAGE", false);
		addColumn(Package);
		Package.setLabel("Package");
		Path = new ObjectColumn("PATH", String.class, false);
		addColumn(Path);
		Path.setLabel("Path");
		Path.setSqlType(Types.VARCHAR);
		Name = new ObjectColumn("NAME", String.class, false);
		addColumn(Name);
		Name.setLabel("Name");
		Name.setSqlType(Types.VARCHAR);
		CompilationUnitSize = new LongColumn("COMPILATION_UNIT_SIZE", false);
		addColumn(CompilationUnitSize);
		CompilationUnitSize.setLabel("Compilation unit size");
		Checksum = new LongColumn("CHECKSUM", false);
		addColumn(Checksum);
		Checksum.setLabel("Checksum");
		StoreLevel = new ShortColumn("STORE_LEVEL", false);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");
		Root = new ObjectColumn("ROOT", String.class, false);
		addColumn(Root);
		Root.setLabel("Root");
		Root.setSqlType(Types.VARCHAR);
		Revision = new ObjectColumn("REVISION", String.class, false);
		addColumn(Revision);
		Revision.setLabel("Revision");
		Revision.setSqlType(Types.VARCHAR);
	}

	public CompilationUnitByPackageAndNameImpl(boolean _force) {
		// Hands _force to the base class. The column setup below must stay in step with the other
		// constructors and with clone.
		super(_force);
		Id = new IntColumn("ID", false);
		addColumn(Id);
		Id.setLabel("Id");
		Repository = new ObjectColumn("REPOSITORY", String.class, false);
		addColumn(Repository);
		Repository.setLabel("Repository");
		Repository.setSqlType(Types.VARCHAR);
		Package = new IntColumn("PACKAGE", false);
		addColumn(Package);
		Package.setLabel("Package");
		Path = new ObjectColumn("PATH", String.class, false);
		addColumn(Path);
		Path.setLabel("Path");
		Path.setSqlType(Types.VARCHAR);
		Name = new ObjectColumn("NAME", String.class, false);
		addColumn(Name);
		Name.setLabel("Name");
		Name.setSqlType(Types.VARCHAR);
		CompilationUnitSize = new LongColumn("COMPILATION_UNIT_SIZE", false);
		addColumn(CompilationUnitSize);
		CompilationUnitSize.setLabel("Compilation unit size");
		Checksum = new LongColumn("CHECKSUM", false);
		addColumn(Checksum);
		Checksum.setLabel("Checksum");
		StoreLevel = new ShortColumn("STORE_LEVEL", false);
		addColumn(StoreLevel);
		StoreLevel.setLabel("Store level");
		Root = new ObjectColumn("ROOT", String.class, false);
		addColumn(Root);
		Root.setLabel("Root");
		Root.setSqlType(Types.VARCHAR);
		Revision = new ObjectColumn("REVISION", String.class, false);
		addColumn(Revision);
		Revision.setLabel("Revision");
		Revision.setSqlType(Types.VARCHAR);
	}

	public CompilationUnitByPackageAndNameImpl(Element holder, boolean _force) throws ConfigurationException {
		// Builds the full column set first, so fromDom finds all ten columns registered before it
		// fills them from holder.
		this(_force);
		fromDom(holder);
	}

	public CompilationUnitByPackageAndNameImpl(Element holder, Properties pathMap, CachedXPathAPI cxpa, boolean _force) throws ConfigurationException {
		// Same as the constructor above, but also passes the path map and the cached XPath API on
		// to fromDom.
		this(_force);
		fromDom(holder, pathMap, cxpa);
	}

	/**
	 * Reads the row the ResultSet is currently on. The caller must have positioned it, for example
	 * with next().
	 */
	public CompilationUnitByPackageAndNameImpl(ResultSet rs) throws SQLException {
		super();
		// A query may select only some columns. Any column missing from the result set is still
		// created and registered, just without a value from rs.
		if (Column.hasColumn(rs, "ID"))
			Id = new IntColumn("ID", false, rs.getInt("ID"));
		else
			Id = new IntColumn("ID", false);
		addColumn(Id);
		Id.setLabel("Id");
		if (Column.hasColumn(rs, "REPOSITORY"))
			Repository = new ObjectColumn("REPOSITORY", String.class, false, rs.getString("REPOSITORY"));
		else
			Repository = new ObjectColumn("REPOSITORY", String.class, false);
		addColumn(Repository);
		Repository.setLabel("Repository");
		Repository.setSqlType(Types.VARCHAR);
		if (Column.hasColumn(rs, "PACKAGE"))
			Package = new IntColumn("PACKAGE", false, rs.getInt("PACKAGE"));
		else
			Package = new IntColumn("PACKAGE", false);
		addColumn(Package);
		Package.setLabel("Package");
		if (Column.hasColumn(rs, "PATH"))
			Path = new ObjectColumn("PATH", String.class, false, rs.getString("PATH"));
		else
			Path = new ObjectColumn("PATH", String.class, false);
		addColumn(Path);
		Path.setLabel("Path");
		Path.setSqlType(Types.VARCHAR);
		if (Column.hasColumn(rs, "NAME"))
			Name = new ObjectColumn("NAME", String.class, false, rs.getString("NAME"));
		else
			Name = new ObjectColumn("NAME", String.class, false);
		addColumn(Name);
		Name.setLabel("Name");
		Name.setSqlType(Types.VARCHAR);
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
			Root = new ObjectColumn("ROOT", String.class, false, rs.getString("ROOT"));
		else
			Root = new ObjectColumn("ROOT", String.class, false);
		addColumn(Root);
		Root.setLabel("Root");
		Root.setSqlType(Types.VARCHAR);
		if (Column.hasColumn(rs, "REVISION"))
			Revision = new ObjectColumn("REVISION", String.class, false, rs.getString("REVISION"));
		else
			Revision = new ObjectColumn("REVISION", String.class, false);
		addColumn(Revision);
		Revision.setLabel("Revision");
		Revision.setSqlType(Types.VARCHAR);
		// Runs last, after all ten columns hold their values from the result set. None of the
		// other constructors calls setOriginal.
		setOriginal();
	}

	public Object clone() throws CloneNotSupportedException {
		// The copy from super.clone still has fields that point at this object's columns. Each
		// field is therefore replaced with a clone of the column and added to result, in the same
		// order the constructors use.
		CompilationUnitByPackageAndNameImpl result = (CompilationUnitByPackageAndNameImpl) super.clone();
		result.Id = (IntColumn) Id.clone();
		result.addColumn(result.Id);
		result.Repository = (ObjectColumn) Repository.clone();
		result.addColumn(result.Repository);
		result.Package = (IntColumn) Package.clone();
		result.addColumn(result.Package);
		result.Path = (ObjectColumn) Path.clone();
		result.addColumn(result.Path);
		result.Name = (ObjectColumn) Name.clone();
		result.addColumn(result.Name);
		result.CompilationUnitSize = (LongColumn) CompilationUnitSize.clone();
		result.addColumn(result.CompilationUnitSize);
		result.Checksum = (LongColumn) Checksum.clone();
		result.addColumn(result.Checksum);
		result.StoreLevel = (ShortColumn) StoreLevel.clone();
		result.addColumn(result.StoreLevel);
		result.Root = (ObjectColumn) Root.clone();
		result.addColumn(result.Root);
		result.Revision = (ObjectColumn) Revision.clone();
		result.addColumn(result.Revision);
		return result;
	}

}
