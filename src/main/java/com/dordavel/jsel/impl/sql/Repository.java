/*
 * Accessor contract for the string Name and Description properties of a DomSerializable object,
 * implemented by RepositoryImpl.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.xml.dom.DomSerializable;

public interface Repository extends DomSerializable {

	public String getName();
	
	public void setName(String Name);
	
	public String getDescription();
	
	public void setDescription(String Description);
}
