/*
 * Maps one record to three typed columns, REPOSITORY, SCAN_ID and COMPILATION_UNIT_ID, each read
 * or written through a getter/setter pair over the column's value. An instance can be built empty
 * (optionally passing the force flag to the superclass), filled from a DOM element, or loaded from
 * a ResultSet row. The static project methods give an SQLProcessor a shared
 * CompilationUnitScanProjector, which builds each instance through the ResultSet constructor. All
 * constructors and clone register the columns in the same order, and the ResultSet path ends with
 * setOriginal.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.config.ConfigurationException;
import com.dordavel.sql.MeasuringDatabaseObject;
import com.dordavel.sql.Parameterizer;
import com.dordavel.sql.Projector;
import com.dordavel.sql.SQLProcessor;
import com.dordavel.sql.columns.Column;
import com.dordavel.sql.columns.IntColumn;
import com.dordavel.sql.columns.ObjectColumn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

public class CompilationUnitScanImpl extends MeasuringDatabaseObject implements CompilationUnitScan {

	/**
	 * Unlike CompilationUnitImpl, all three columns here are created with the boolean flag set to
	 * true, REPOSITORY included.
	 */
	protected ObjectColumn Repository;
	public String getRepository() {
		return (String) Repository.getValue();
	}
	public void setRepository(String Repository) {
		this.Repository.setValue(Repository);
	}

	protected IntColumn ScanId;
	public int getScanId() {
		return ScanId.getValue();
	}
	public void setScanId(int ScanId) {
		this.ScanId.setValue(ScanId);
	}

	protected IntColumn CompilationUnitId;
	public int getCompilationUnitId() {
		return CompilationUnitId.getValue();
	}
	public void setCompilationUnitId(int CompilationUnitId) {
		this.CompilationUnitId.setValue(CompilationUnitId);
	}

	/**
	 * Shared by both project overloads; the projector has no fields, so one instance serves every
	 * query.
	 */
	private static Projector _projector = new CompilationUnitScanProjector(); 

	private static java.lang.Class repositoryClass;

	static {
		// Resolves the String class once; a failure surfaces as NoClassDefFoundError during class
		// initialization.
		try {
			repositoryClass = Class.forName("java.lang.String");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage()); 
		}
	} 

	/**
	 * Delegates to the processor with the shared projector; the receiver overload below also
	 * forwards the caller's collection and declares SQLException.
	 */
	public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer) {
		return processor.project(sql, parameterizer, _projector);
	}

	public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer, Collection receiver) throws SQLException {
		return processor.project(sql, parameterizer, _projector, receiver);
	}

	/**
	 * Builds an empty record; the column setup is repeated in the force constructor, the ResultSet
	 * constructor and clone, so all four must change together.
	 */
	public CompilationUnitScanImpl() {
		Repository = new ObjectColumn("REPOSITORY", repositoryClass, true);
		addColumn(Repository);
		Repository.setLabel("Repository");
		Repository.setSqlType(java.sql.Types.VARCHAR);

		ScanId = new IntColumn("SCAN_ID", true);
		addColumn(ScanId);
		ScanId.setLabel("Scan id");

		CompilationUnitId = new IntColumn("COMPILATION_UNIT_ID", true);
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

	}

	public CompilationUnitScanImpl(boolean force) {
		super(force);

		Repository = new ObjectColumn("REPOSITORY", repositoryClass, true);
		addColumn(Repository);
		Repository.setLabel("Repository");
		Repository.setSqlType(java.sql.Types.VARCHAR);

		ScanId = new IntColumn("SCAN_ID", true);
		addColumn(ScanId);
		ScanId.setLabel("Scan id");

		CompilationUnitId = new IntColumn("COMPILATION_UNIT_ID", true);
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

	}

	/**
	 * this(force) builds the columns before fromDom is called.
	 */
	public CompilationUnitScanImpl(Element holder, boolean force) throws ConfigurationException {
		this(force);
		fromDom(holder);
	}

	public CompilationUnitScanImpl(Element holder, Properties pathMap, CachedXPathAPI cxpa, boolean force) throws ConfigurationException {
		this(force);
		fromDom(holder, pathMap, cxpa);
	}

	/**
	 * Each column takes the row's value only if Column.hasColumn finds it in rs; getInt turns a
	 * NULL SCAN_ID into 0, and getString turns a NULL REPOSITORY into null.
	 */
	public CompilationUnitScanImpl(ResultSet rs) throws SQLException {
		if (Column.hasColumn(rs, "REPOSITORY"))
			Repository = new ObjectColumn("REPOSITORY", repositoryClass, true, rs.getString("REPOSITORY"));
		else
			Repository = new ObjectColumn("REPOSITORY", repositoryClass, true);
		addColumn(Repository);
		Repository.setLabel("Repository");
		Repository.setSqlType(java.sql.Types.VARCHAR);

		if (Column.hasColumn(rs, "SCAN_ID"))
			ScanId = new IntColumn("SCAN_ID", true, rs.getInt("SCAN_ID"));
		else
			ScanId = new IntColumn("SCAN_ID", true);
		addColumn(ScanId);
		ScanId.setLabel("Scan id");

		if (Column.hasColumn(rs, "COMPILATION_UNIT_ID"))
			CompilationUnitId = new IntColumn("COMPILATION_UNIT_ID", true, rs.getInt("COMPILATION_UNIT_ID"));
		else
			CompilationUnitId = new IntColumn("COMPILATION_UNIT_ID", true);
		addColumn(CompilationUnitId);
		CompilationUnitId.setLabel("Compilation unit id");

		// Called after all three columns hold their loaded values.
		setOriginal();
	}

	/**
	 * Replaces the fields copied by super.clone with per-column clones registered on the copy, so
	 * the two records do not share Column objects.
	 */
	public Object clone() throws java.lang.CloneNotSupportedException {
		CompilationUnitScanImpl _clone = (CompilationUnitScanImpl) super.clone();

		_clone.Repository = (ObjectColumn) Repository.clone();
		_clone.addColumn(_clone.Repository);

		_clone.ScanId = (IntColumn) ScanId.clone();
		_clone.addColumn(_clone.ScanId);

		_clone.CompilationUnitId = (IntColumn) CompilationUnitId.clone();
		_clone.addColumn(_clone.CompilationUnitId);

		return _clone;
	}

}
