package com.dordavel.jsel.impl.sql;

import com.dordavel.xml.dom.DomSerializable;

/**
 * A row that belongs to a repository, serializable to DOM.
 */
public interface Compilation extends DomSerializable {

	/**
	 * Matched against the REPOSITORY columns in Engine's WHERE clauses.
	 */
	public String getRepository();
	
	public void setRepository(String Repository);
}
