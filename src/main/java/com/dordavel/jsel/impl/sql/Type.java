package com.dordavel.jsel.impl.sql;

/**
 * Type data with its ENCLOSING_SCOPE_SIGNATURE.
 */
public interface Type extends TypeInfo
{
	/* Accessors */
	public String getEnclosingScopeSignature();
	/**
	 * TypeInfo rows lack this column, so only Type carries it.
	 */
	public void setEnclosingScopeSignature(String EnclosingScopeSignature);
}
