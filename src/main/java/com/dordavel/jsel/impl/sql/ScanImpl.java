/*
 * Maps a scan row onto a MeasuringDatabaseObject with eight columns registered through addColumn.
 * Only ID is held in an IntColumn; the other seven are ObjectColumns whose value class is set in
 * the static block and whose getters cast to that class. Instances are built empty, from DOM via
 * fromDom, from a result row via ScanProjector and the ResultSet constructor, or by clone. These
 * four build paths create the columns in the same order with the same names, flags, labels and SQL
 * types, so a new column must be added to every one of them.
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
import com.dordavel.xml.dom.XmlBeanBase;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

public class ScanImpl extends MeasuringDatabaseObject implements Scan {
/**
 * REPOSITORY and ID are the only columns created with the flag true; the other six pass false.
 */
protected ObjectColumn Repository;
protected IntColumn Id;
protected ObjectColumn ScanDate;
/**
 * Held as an Integer in an ObjectColumn rather than an IntColumn, so getScanSize can return null.
 */
protected ObjectColumn ScanSize;
protected ObjectColumn Description;
protected ObjectColumn ByteSize;
protected ObjectColumn Checksum;
protected ObjectColumn DependencyLoaded;

	/**
	 * Each ObjectColumn getter casts to the class given for that column in the static block; a
	 * stored value of another class throws ClassCastException.
	 */
	public String getRepository() {
		return (String)Repository.getValue();
	}
	
	public void setRepository(String Repository) {
		this.Repository.setValue(Repository);
	}
	
	/**
	 * IntColumn yields a primitive, so no cast is needed and null cannot come back.
	 */
	public int getId() {
		return Id.getValue();
	}
	
	public void setId(int Id) {
		this.Id.setValue(Id);
	}
	
	public Timestamp getScanDate() {
		return (Timestamp)ScanDate.getValue();
	}
	
	public void setScanDate(Timestamp ScanDate) {
		this.ScanDate.setValue(ScanDate);
	}
	
	public Integer getScanSize() {
		return (Integer)ScanSize.getValue();
	}
	
	public void setScanSize(Integer ScanSize) {
		this.ScanSize.setValue(ScanSize);
	}
	
	public String getDescription() {
		return (String)Description.getValue();
	}
	
	public void setDescription(String Description) {
		this.Description.setValue(Description);
	}
	
	public Long getByteSize() {
		return (Long)ByteSize.getValue();
	}
	
	public void setByteSize(Long ByteSize) {
		this.ByteSize.setValue(ByteSize);
	}
	
	public Long getChecksum() {
		return (Long)Checksum.getValue();
	}
	
	public void setChecksum(Long Checksum) {
		this.Checksum.setValue(Checksum);
	}
	
	public Boolean getDependencyLoaded() {
		return (Boolean)DependencyLoaded.getValue();
	}
	
	public void setDependencyLoaded(Boolean DependencyLoaded) {
		this.DependencyLoaded.setValue(DependencyLoaded);
	}
	
/**
 * Stateless and shared by both project overloads.
 */
private static Projector _projector = new ScanProjector();

/**
 * Returns one ScanImpl per row of the query, each built by the ResultSet constructor through
 * ScanProjector.
 */
public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer) {
	return processor.project(sql, parameterizer, _projector);
	}
/**
 * Variant that passes a caller-supplied receiver collection to the processor and declares
 * SQLException.
 */
public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer, Collection receiver)
	throws SQLException {
	return processor.project(sql, parameterizer, _projector, receiver);
	}
private static Class repositoryClass;
private static Class scanDateClass;
private static Class scanSizeClass;
private static Class descriptionClass;
private static Class byteSizeClass;
private static Class checksumClass;
private static Class dependencyLoadedClass;
static {
	// Each class set here is the value class of one ObjectColumn and must match that column's
	// getter cast: ScanSize is Integer, ByteSize and Checksum Long, DependencyLoaded Boolean.
	try {
			repositoryClass = Class.forName("java.lang.String");
			scanDateClass = Class.forName("java.sql.Timestamp");
			scanSizeClass = Class.forName("java.lang.Integer");
			descriptionClass = Class.forName("java.lang.String");
			byteSizeClass = Class.forName("java.lang.Long");
			checksumClass = Class.forName("java.lang.Long");
			dependencyLoadedClass = Class.forName("java.lang.Boolean");
		}
	catch(ClassNotFoundException e) {
		// Turns the checked lookup failure into an Error, so ScanImpl fails to initialize.
		throw new NoClassDefFoundError(e.getMessage());
		}
	}
/**
 * Builds the eight columns without values using the base class's no-argument constructor; the
 * order here matches the ResultSet constructor and clone.
 */
public ScanImpl() {
	Repository=new ObjectColumn("REPOSITORY", repositoryClass, true);
	addColumn(Repository);
	Repository.setLabel("Repository");
	Repository.setSqlType(Types.VARCHAR);
	// ID is the only column given no setSqlType call, in every constructor.
	Id=new IntColumn("ID", true);
	addColumn(Id);
	Id.setLabel("Id");
	ScanDate=new ObjectColumn("SCAN_DATE", scanDateClass, false);
	addColumn(ScanDate);
	ScanDate.setLabel("Scan date");
	ScanDate.setSqlType(Types.TIMESTAMP);
	ScanSize=new ObjectColumn("SCAN_SIZE", scanSizeClass, false);
	addColumn(ScanSize);
	ScanSize.setLabel("Scan size");
	ScanSize.setSqlType(Types.INTEGER);
	Description=new ObjectColumn("DESCRIPTION", descriptionClass, false);
	addColumn(Description);
	Description.setLabel("Description");
	Description.setSqlType(Types.VARCHAR);
	ByteSize=new ObjectColumn("BYTE_SIZE", byteSizeClass, false);
	addColumn(ByteSize);
	ByteSize.setLabel("Byte size");
	// BIGINT matches the Long value class; CHECKSUM uses the same type.
	ByteSize.setSqlType(Types.BIGINT);
	Checksum=new ObjectColumn("CHECKSUM", checksumClass, false);
	addColumn(Checksum);
	Checksum.setLabel("Checksum");
	Checksum.setSqlType(Types.BIGINT);
	DependencyLoaded=new ObjectColumn("DEPENDENCY_LOADED", dependencyLoadedClass, false);
	addColumn(DependencyLoaded);
	DependencyLoaded.setLabel("Dependency loaded");
	DependencyLoaded.setSqlType(Types.BOOLEAN);
	}
/**
 * Same column setup as the no-argument constructor, but passes forceWrite to the base class; the
 * two bodies must be kept in step.
 */
public ScanImpl(boolean forceWrite) {
	super(forceWrite);
	Repository=new ObjectColumn("REPOSITORY", repositoryClass, true);
	addColumn(Repository);
	Repository.setLabel("Repository");
	Repository.setSqlType(Types.VARCHAR);
	Id=new IntColumn("ID", true);
	addColumn(Id);
	Id.setLabel("Id");
	ScanDate=new ObjectColumn("SCAN_DATE", scanDateClass, false);
	addColumn(ScanDate);
	ScanDate.setLabel("Scan date");
	ScanDate.setSqlType(Types.TIMESTAMP);
	ScanSize=new ObjectColumn("SCAN_SIZE", scanSizeClass, false);
	addColumn(ScanSize);
	ScanSize.setLabel("Scan size");
	ScanSize.setSqlType(Types.INTEGER);
	Description=new ObjectColumn("DESCRIPTION", descriptionClass, false);
	addColumn(Description);
	Description.setLabel("Description");
	Description.setSqlType(Types.VARCHAR);
	ByteSize=new ObjectColumn("BYTE_SIZE", byteSizeClass, false);
	addColumn(ByteSize);
	ByteSize.setLabel("Byte size");
	ByteSize.setSqlType(Types.BIGINT);
	Checksum=new ObjectColumn("CHECKSUM", checksumClass, false);
	addColumn(Checksum);
	Checksum.setLabel("Checksum");
	Checksum.setSqlType(Types.BIGINT);
	DependencyLoaded=new ObjectColumn("DEPENDENCY_LOADED", dependencyLoadedClass, false);
	addColumn(DependencyLoaded);
	DependencyLoaded.setLabel("Dependency loaded");
	DependencyLoaded.setSqlType(Types.BOOLEAN);
	}
/**
 * this(forceWrite) runs first, so every column exists before fromDom is called.
 */
public ScanImpl(Element e, boolean forceWrite) throws ConfigurationException {
	this(forceWrite);
	fromDom(e);
	}
/**
 * As above, with the Properties and CachedXPathAPI passed through to fromDom.
 */
public ScanImpl(Element e, Properties p, CachedXPathAPI cxa, boolean forceWrite)
	throws ConfigurationException {
	this(forceWrite);
	fromDom(e, p, cxa);
	}
/**
 * Each column takes a value from the row only if the result set has it; a query returning only
 * REPOSITORY and ID leaves the six other columns without values. Uses the base class's no-argument
 * constructor, not forceWrite.
 */
public ScanImpl(ResultSet rs)
	throws SQLException {
	if(Column.hasColumn(rs, "REPOSITORY"))
		Repository=new ObjectColumn("REPOSITORY", repositoryClass, true, rs.getString("REPOSITORY"));
	else
		Repository=new ObjectColumn("REPOSITORY", repositoryClass, true);
	addColumn(Repository);
	Repository.setLabel("Repository");
	Repository.setSqlType(Types.VARCHAR);
	// JDBC getInt reads SQL NULL as 0, so a null ID arrives as 0.
	if(Column.hasColumn(rs, "ID"))
		Id=new IntColumn("ID", true, rs.getInt("ID"));
	else
		Id=new IntColumn("ID", true);
	addColumn(Id);
	Id.setLabel("Id");
	// JDBC getTimestamp returns null for SQL NULL.
	if(Column.hasColumn(rs, "SCAN_DATE"))
		ScanDate=new ObjectColumn("SCAN_DATE", scanDateClass, false, rs.getTimestamp("SCAN_DATE"));
	else
		ScanDate=new ObjectColumn("SCAN_DATE", scanDateClass, false);
	addColumn(ScanDate);
	ScanDate.setLabel("Scan date");
	ScanDate.setSqlType(Types.TIMESTAMP);
	// Read with getObject and converted by XmlBeanBase.convert rather than getInt, which would
	// read SQL NULL as 0; BYTE_SIZE, CHECKSUM and DEPENDENCY_LOADED follow the same pattern.
	if(Column.hasColumn(rs, "SCAN_SIZE"))
		ScanSize=new ObjectColumn("SCAN_SIZE", scanSizeClass, false,
									XmlBeanBase.convert(rs.getObject("SCAN_SIZE"), "java.lang.Integer"));
	else
		ScanSize=new ObjectColumn("SCAN_SIZE", scanSizeClass, false);
	addColumn(ScanSize);
	ScanSize.setLabel("Scan size");
	ScanSize.setSqlType(Types.INTEGER);
	if(Column.hasColumn(rs, "DESCRIPTION"))
		Description=new ObjectColumn("DESCRIPTION", descriptionClass, false, rs.getString("DESCRIPTION"));
	else
		Description=new ObjectColumn("DESCRIPTION", descriptionClass, false);
	addColumn(Description);
	Description.setLabel("Description");
	Description.setSqlType(Types.VARCHAR);
	// Converted to Long to match byteSizeClass and the cast in getByteSize.
	if(Column.hasColumn(rs, "BYTE_SIZE"))
		ByteSize=new ObjectColumn("BYTE_SIZE", byteSizeClass, false,
									XmlBeanBase.convert(rs.getObject("BYTE_SIZE"), "java.lang.Long"));
	else
		ByteSize=new ObjectColumn("BYTE_SIZE", byteSizeClass, false);
	addColumn(ByteSize);
	ByteSize.setLabel("Byte size");
	ByteSize.setSqlType(Types.BIGINT);
	// Converted to Long, the same as BYTE_SIZE, so getChecksum's cast holds.
	if(Column.hasColumn(rs, "CHECKSUM"))
		Checksum=new ObjectColumn("CHECKSUM", checksumClass, false,
									XmlBeanBase.convert(rs.getObject("CHECKSUM"), "java.lang.Long"));
	else
		Checksum=new ObjectColumn("CHECKSUM", checksumClass, false);
	addColumn(Checksum);
	Checksum.setLabel("Checksum");
	Checksum.setSqlType(Types.BIGINT);
	// Converted to Boolean so the cast in getDependencyLoaded holds.
	if(Column.hasColumn(rs, "DEPENDENCY_LOADED"))
		DependencyLoaded=new ObjectColumn("DEPENDENCY_LOADED", dependencyLoadedClass, false,
									XmlBeanBase.convert(rs.getObject("DEPENDENCY_LOADED"), "java.lang.Boolean"));
	else
		DependencyLoaded=new ObjectColumn("DEPENDENCY_LOADED", dependencyLoadedClass, false);
	addColumn(DependencyLoaded);
	DependencyLoaded.setLabel("Dependency loaded");
	DependencyLoaded.setSqlType(Types.BOOLEAN);
	// Runs after all eight columns are registered, so it covers the full set.
	setOriginal();
	}
/**
 * Replaces each of the eight column references in the copy with a clone of this object's column
 * and registers it with the copy through addColumn, in the same order as the constructors.
 */
public Object clone()
	throws CloneNotSupportedException {
	ScanImpl clone=(ScanImpl)super.clone();
	clone.Repository=(ObjectColumn)this.Repository.clone();
	clone.addColumn(clone.Repository);
	clone.Id=(IntColumn)this.Id.clone();
	clone.addColumn(clone.Id);
	clone.ScanDate=(ObjectColumn)this.ScanDate.clone();
	clone.addColumn(clone.ScanDate);
	clone.ScanSize=(ObjectColumn)this.ScanSize.clone();
	clone.addColumn(clone.ScanSize);
	clone.Description=(ObjectColumn)this.Description.clone();
	clone.addColumn(clone.Description);
	clone.ByteSize=(ObjectColumn)this.ByteSize.clone();
	clone.addColumn(clone.ByteSize);
	clone.Checksum=(ObjectColumn)this.Checksum.clone();
	clone.addColumn(clone.Checksum);
	clone.DependencyLoaded=(ObjectColumn)this.DependencyLoaded.clone();
	clone.addColumn(clone.DependencyLoaded);
	return clone;
	}
}
