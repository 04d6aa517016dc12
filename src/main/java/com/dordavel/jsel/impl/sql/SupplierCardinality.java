/*
 * Accessor contract for two int properties, ClientPackage and Cardinality, on a DomSerializable
 * object.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.xml.dom.DomSerializable;

public interface SupplierCardinality extends DomSerializable {

	public int getClientPackage();
	
	public void setClientPackage(int ClientPackage);
	
	public int getCardinality();
	
	public void setCardinality(int Cardinality);
}
