/*
 * Declares get/set pairs for seven type attributes: superclass, compilation unit id, declaring
 * type, implementor, superclass signature, store level and name. It also inherits DomSerializable.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.xml.dom.DomSerializable;

public interface TypeInfo extends DomSerializable
{
	/* Accessors */
	public String getSuperclass();
	public void setSuperclass(String Superclass);

	public int getCompilationUnitId();
	public void setCompilationUnitId(int CompilationUnitId);

	/**
	 * The only pair that uses a boxed type, Integer rather than int.
	 */
	public Integer getDeclaringType();
	public void setDeclaringType(Integer DeclaringType);

	public int getImplementor();
	public void setImplementor(int Implementor);

	public String getSuperclassSignature();
	public void setSuperclassSignature(String SuperclassSignature);

	public short getStoreLevel();
	public void setStoreLevel(short StoreLevel);

	public int getName();
	public void setName(int Name);
}
