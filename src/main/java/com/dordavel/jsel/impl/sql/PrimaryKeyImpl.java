/*
 * Maps a row with a KEY_NAME string and an int KEY_VALUE onto a MeasuringDatabaseObject, holding
 * each value in a column object registered with the base class through addColumn. Instances come
 * from the empty constructors, from DOM elements via fromDom, from result rows via
 * PrimaryKeyProjector, and from clone. Each of these paths must build the same two columns with
 * the same names, flags, labels and SQL types, so a change to one column has to be repeated in
 * every constructor and in clone.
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
import java.sql.Types;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

public class PrimaryKeyImpl extends MeasuringDatabaseObject implements PrimaryKey {
protected ObjectColumn KeyName;
protected IntColumn KeyValue;

	public String getKeyName() {
		return (String)KeyName.getValue();
	}
	
	public void setKeyName(String KeyName) {
		this.KeyName.setValue(KeyName);
	}
	
	public int getKeyValue() {
		return KeyValue.getValue();
	}
	
	public void setKeyValue(int KeyValue) {
		this.KeyValue.setValue(KeyValue);
	}
	
/**
 * Shared by both project overloads; PrimaryKeyProjector keeps no state, so one instance serves
 * every query.
 */
private static Projector _projector = new PrimaryKeyProjector();

/**
 * Runs sql through the processor and gets back one PrimaryKeyImpl per row, each built by the
 * ResultSet constructor.
 */
public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer) {
	return processor.project(sql, parameterizer, _projector);
	}
/**
 * Variant that passes the caller's receiver collection to the processor and, unlike the overload
 * above, declares SQLException.
 */
public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer, Collection receiver)
	throws SQLException {
	return processor.project(sql, parameterizer, _projector, receiver);
	}
private static Class keyNameClass;
static {
	try {
			keyNameClass = Class.forName("java.lang.String");
		}
	catch(ClassNotFoundException e) {
		// Turns the checked lookup failure into an Error, so class initialization fails outright.
		throw new NoClassDefFoundError(e.getMessage());
		}
	}
public PrimaryKeyImpl() {
	KeyName=new ObjectColumn("KEY_NAME", keyNameClass, true);
	addColumn(KeyName);
	KeyName.setLabel("Key name");
	KeyName.setSqlType(Types.VARCHAR);
	KeyValue=new IntColumn("KEY_VALUE", false);
	addColumn(KeyValue);
	KeyValue.setLabel("Key value");
	}
/**
 * Repeats the no-argument setup but passes forceWrite to the base class; the two bodies must stay
 * in step.
 */
public PrimaryKeyImpl(boolean forceWrite) {
	super(forceWrite);
	KeyName=new ObjectColumn("KEY_NAME", keyNameClass, true);
	addColumn(KeyName);
	KeyName.setLabel("Key name");
	KeyName.setSqlType(Types.VARCHAR);
	KeyValue=new IntColumn("KEY_VALUE", false);
	addColumn(KeyValue);
	KeyValue.setLabel("Key value");
	}
/**
 * this(forceWrite) runs first, so both columns are built and registered before fromDom is called.
 */
public PrimaryKeyImpl(Element e, boolean forceWrite) throws ConfigurationException {
	this(forceWrite);
	fromDom(e);
	}
public PrimaryKeyImpl(Element e, Properties p, CachedXPathAPI cxa, boolean forceWrite)
	throws ConfigurationException {
	this(forceWrite);
	fromDom(e, p, cxa);
	}
/**
 * Uses the base class's no-argument constructor. A column absent from the query is built without a
 * value, so a SELECT of KEY_NAME alone still projects, with KeyValue left without a row value.
 */
public PrimaryKeyImpl(ResultSet rs)
	throws SQLException {
	if(Column.hasColumn(rs, "KEY_NAME"))
		KeyName=new ObjectColumn("KEY_NAME", keyNameClass, true, rs.getString("KEY_NAME"));
	else
		KeyName=new ObjectColumn("KEY_NAME", keyNameClass, true);
	addColumn(KeyName);
	KeyName.setLabel("Key name");
	KeyName.setSqlType(Types.VARCHAR);
	if(Column.hasColumn(rs, "KEY_VALUE"))
		KeyValue=new IntColumn("KEY_VALUE", false, rs.getInt("KEY_VALUE"));
	else
		KeyValue=new IntColumn("KEY_VALUE", false);
	addColumn(KeyValue);
	KeyValue.setLabel("Key value");
	// Called last, after both columns are registered, so it sees the complete set.
	setOriginal();
	}
public Object clone()
	throws CloneNotSupportedException {
	PrimaryKeyImpl clone=(PrimaryKeyImpl)super.clone();
	// Gives the clone its own column objects instead of this object's, registering each with the
	// clone through addColumn.
	clone.KeyName=(ObjectColumn)this.KeyName.clone();
	clone.addColumn(clone.KeyName);
	clone.KeyValue=(IntColumn)this.KeyValue.clone();
	clone.addColumn(clone.KeyValue);
	return clone;
	}
}
