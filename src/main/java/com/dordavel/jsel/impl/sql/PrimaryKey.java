package com.dordavel.jsel.impl.sql;

import com.dordavel.xml.dom.DomSerializable;

/**
 * One counter per key name, serializable to DOM.
 */
public interface PrimaryKey extends DomSerializable {

	public String getKeyName();
	
	public void setKeyName(String KeyName);
	
	/**
	 * The value is an int, matching the int that InsertPrimaryKeyParameterizer binds.
	 */
	public int getKeyValue();
	
	public void setKeyValue(int KeyValue);
}
