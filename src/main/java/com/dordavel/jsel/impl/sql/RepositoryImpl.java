/*
 * Maps a row with NAME and DESCRIPTION strings onto a MeasuringDatabaseObject, each value held in
 * an ObjectColumn registered through addColumn. Both columns use String as value class and VARCHAR
 * as SQL type, and NAME is created with the flag true while DESCRIPTION uses false. Objects are
 * built empty, from DOM via fromDom, from a result row via RepositoryProjector, or by clone, and
 * every one of these paths must create the columns identically and in the same order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.config.ConfigurationException;
import com.dordavel.sql.MeasuringDatabaseObject;
import com.dordavel.sql.Parameterizer;
import com.dordavel.sql.Projector;
import com.dordavel.sql.SQLProcessor;
import com.dordavel.sql.columns.Column;
import com.dordavel.sql.columns.ObjectColumn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

public class RepositoryImpl extends MeasuringDatabaseObject implements Repository {
protected ObjectColumn Name;
protected ObjectColumn Description;

	public String getName() {
		return (String)Name.getValue();
	}
	
	public void setName(String Name) {
		this.Name.setValue(Name);
	}
	
	public String getDescription() {
		return (String)Description.getValue();
	}
	
	public void setDescription(String Description) {
		this.Description.setValue(Description);
	}
	
/**
 * One stateless projector shared by both project methods.
 */
private static Projector _projector = new RepositoryProjector();

/**
 * Returns one RepositoryImpl per row of the query, each made by the ResultSet constructor.
 */
public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer) {
	return processor.project(sql, parameterizer, _projector);
	}
/**
 * Same query path, but hands the caller's receiver to the processor and declares SQLException.
 */
public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer, Collection receiver)
	throws SQLException {
	return processor.project(sql, parameterizer, _projector, receiver);
	}
private static Class nameClass;
private static Class descriptionClass;
static {
	try {
			// Both value classes are String, matching the casts in getName and getDescription.
			nameClass = Class.forName("java.lang.String");
			descriptionClass = Class.forName("java.lang.String");
		}
	catch(ClassNotFoundException e) {
		// A failed lookup makes class initialization fail with an Error instead of a checked
		// exception.
		throw new NoClassDefFoundError(e.getMessage());
		}
	}
public RepositoryImpl() {
	Name=new ObjectColumn("NAME", nameClass, true);
	addColumn(Name);
	Name.setLabel("Name");
	Name.setSqlType(Types.VARCHAR);
	Description=new ObjectColumn("DESCRIPTION", descriptionClass, false);
	addColumn(Description);
	Description.setLabel("Description");
	Description.setSqlType(Types.VARCHAR);
	}
/**
 * Same column setup as the no-argument constructor, with forceWrite passed to the base class.
 */
public RepositoryImpl(boolean forceWrite) {
	super(forceWrite);
	Name=new ObjectColumn("NAME", nameClass, true);
	addColumn(Name);
	Name.setLabel("Name");
	Name.setSqlType(Types.VARCHAR);
	Description=new ObjectColumn("DESCRIPTION", descriptionClass, false);
	addColumn(Description);
	Description.setLabel("Description");
	Description.setSqlType(Types.VARCHAR);
	}
/**
 * Columns exist before fromDom runs because this(forceWrite) is called first.
 */
public RepositoryImpl(Element e, boolean forceWrite) throws ConfigurationException {
	this(forceWrite);
	fromDom(e);
	}
/**
 * As above, with the Properties and CachedXPathAPI passed through to fromDom.
 */
public RepositoryImpl(Element e, Properties p, CachedXPathAPI cxa, boolean forceWrite)
	throws ConfigurationException {
	this(forceWrite);
	fromDom(e, p, cxa);
	}
/**
 * Uses the base class's no-argument constructor. Each column takes its value from the row only if
 * the result set has that column; a query returning only NAME leaves Description without a value.
 */
public RepositoryImpl(ResultSet rs)
	throws SQLException {
	if(Column.hasColumn(rs, "NAME"))
		Name=new ObjectColumn("NAME", nameClass, true, rs.getString("NAME"));
	else
		Name=new ObjectColumn("NAME", nameClass, true);
	addColumn(Name);
	Name.setLabel("Name");
	Name.setSqlType(Types.VARCHAR);
	if(Column.hasColumn(rs, "DESCRIPTION"))
		Description=new ObjectColumn("DESCRIPTION", descriptionClass, false, rs.getString("DESCRIPTION"));
	else
		Description=new ObjectColumn("DESCRIPTION", descriptionClass, false);
	addColumn(Description);
	Description.setLabel("Description");
	Description.setSqlType(Types.VARCHAR);
	// Called once both columns are registered, so it covers both.
	setOriginal();
	}
/**
 * Replaces the clone's column references with clones of this object's columns and registers each
 * with the clone, in constructor order.
 */
public Object clone()
	throws CloneNotSupportedException {
	RepositoryImpl clone=(RepositoryImpl)super.clone();
	clone.Name=(ObjectColumn)this.Name.clone();
	clone.addColumn(clone.Name);
	clone.Description=(ObjectColumn)this.Description.clone();
	clone.addColumn(clone.Description);
	return clone;
	}
}
