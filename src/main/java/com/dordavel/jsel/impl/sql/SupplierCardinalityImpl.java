/*
 * Holds one row of two int columns and moves it between a JDBC result set, a DOM element and
 * queries run through a SQLProcessor. The two static project methods run a query through the
 * processor with one shared SupplierCardinalityProjector. The result set constructor reads
 * whichever of the two columns the row has and then calls setOriginal. The DOM constructors first
 * build empty columns through the forceWrite constructor and then fill them with fromDom. Getters
 * and setters go through the IntColumn objects rather than plain fields.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.config.ConfigurationException;
import com.dordavel.sql.MeasuringDatabaseObject;
import com.dordavel.sql.Parameterizer;
import com.dordavel.sql.Projector;
import com.dordavel.sql.SQLProcessor;
import com.dordavel.sql.columns.Column;
import com.dordavel.sql.columns.IntColumn;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Properties;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;

/**
 * Row object for one client package of a supplier, keyed by CLIENT_PACKAGE, with the CARDINALITY of the
 * supplier's dependencies that come from it; both are INTEGER columns.
 */
public class SupplierCardinalityImpl extends MeasuringDatabaseObject implements SupplierCardinality {
/**
 * ClientPackage is built with true as its second IntColumn argument and Cardinality with false,
 * and every constructor repeats that choice.
 */
protected IntColumn ClientPackage;
protected IntColumn Cardinality;

	/**
	 * Reads through the column object, so the value is whatever the column holds, whether it was
	 * set here, read from a row or loaded from DOM.
	 */
	public int getClientPackage() {
		return ClientPackage.getValue();
	}
	
	public void setClientPackage(int ClientPackage) {
		this.ClientPackage.setValue(ClientPackage);
	}
	
	public int getCardinality() {
		return Cardinality.getValue();
	}
	
	public void setCardinality(int Cardinality) {
		this.Cardinality.setValue(Cardinality);
	}
	
/**
 * Being static, this one projector instance is shared by both project overloads for every caller.
 */
private static Projector _projector = new SupplierCardinalityProjector();

public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer) {
	return processor.project(sql, parameterizer, _projector);
	}
/**
 * Unlike the first overload, this one declares SQLException and passes the caller's receiver
 * collection through to the processor along with the same projector.
 */
public static Collection project(SQLProcessor processor, String sql, Parameterizer parameterizer, Collection receiver)
	throws SQLException {
	return processor.project(sql, parameterizer, _projector, receiver);
	}
public SupplierCardinalityImpl() {
	ClientPackage=new IntColumn("CLIENT_PACKAGE", true);
	addColumn(ClientPackage);
	ClientPackage.setLabel("Client package");
	Cardinality=new IntColumn("CARDINALITY", false);
	addColumn(Cardinality);
	Cardinality.setLabel("Cardinality");
	}
/**
 * Sets up the columns the same way as the no-argument constructor, but first passes forceWrite to
 * the superclass; both DOM constructors chain to this one.
 */
public SupplierCardinalityImpl(boolean forceWrite) {
	super(forceWrite);
	ClientPackage=new IntColumn("CLIENT_PACKAGE", true);
	addColumn(ClientPackage);
	ClientPackage.setLabel("Client package");
	Cardinality=new IntColumn("CARDINALITY", false);
	addColumn(Cardinality);
	Cardinality.setLabel("Cardinality");
	}
/**
 * this(forceWrite) must run first so both columns exist and are registered before fromDom fills
 * them.
 */
public SupplierCardinalityImpl(Element e, boolean forceWrite) throws ConfigurationException {
	this(forceWrite);
	fromDom(e);
	}
public SupplierCardinalityImpl(Element e, Properties p, CachedXPathAPI cxa, boolean forceWrite)
	throws ConfigurationException {
	this(forceWrite);
	fromDom(e, p, cxa);
	}
public SupplierCardinalityImpl(ResultSet rs)
	throws SQLException {
	// Column.hasColumn guards each read, so a result set that lacks CLIENT_PACKAGE or CARDINALITY
	// still builds the object. For example, a query that returns only CLIENT_PACKAGE gets a
	// Cardinality column built without a value.
	if(Column.hasColumn(rs, "CLIENT_PACKAGE"))
		ClientPackage=new IntColumn("CLIENT_PACKAGE", true, rs.getInt("CLIENT_PACKAGE"));
	else
		ClientPackage=new IntColumn("CLIENT_PACKAGE", true);
	addColumn(ClientPackage);
	ClientPackage.setLabel("Client package");
	if(Column.hasColumn(rs, "CARDINALITY"))
		Cardinality=new IntColumn("CARDINALITY", false, rs.getInt("CARDINALITY"));
	else
		Cardinality=new IntColumn("CARDINALITY", false);
	addColumn(Cardinality);
	Cardinality.setLabel("Cardinality");
	// setOriginal is called only after both columns are added, and only in this constructor, the
	// one that reads a row.
	setOriginal();
	}
public Object clone()
	throws CloneNotSupportedException {
	// Each column is cloned and added to the copy, so the copy's ClientPackage and Cardinality
	// fields point to their own IntColumn objects rather than to this object's.
	SupplierCardinalityImpl clone=(SupplierCardinalityImpl)super.clone();
	clone.ClientPackage=(IntColumn)this.ClientPackage.clone();
	clone.addColumn(clone.ClientPackage);
	clone.Cardinality=(IntColumn)this.Cardinality.clone();
	clone.addColumn(clone.Cardinality);
	return clone;
	}
}
