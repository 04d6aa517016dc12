/*
 * Describes a compilation unit row without its source bytes, which CompilationUnit adds on top.
 * Engine.getPackageCompilationUnits selects exactly these columns to build such rows. Id is the
 * key in Engine's WHERE ID = ? clauses, and Package holds a MESSAGE id whose text is read through
 * a join.
 */
package com.dordavel.jsel.impl.sql;

/**
 * A compilation unit without its source; Package is the id of the package's name.
 */
public interface CompilationUnitByPackageAndName extends Compilation {

	public int getId();
	
	public void setId(int Id);
	
	public int getPackage();
	
	public void setPackage(int Package);
	
	public String getPath();
	
	public void setPath(String Path);
	
	public String getName();
	
	public void setName(String Name);
	
	public long getCompilationUnitSize();
	
	public void setCompilationUnitSize(long CompilationUnitSize);
	
	public long getChecksum();
	
	public void setChecksum(long Checksum);
	
	public short getStoreLevel();
	
	public void setStoreLevel(short StoreLevel);
	
	public String getRoot();
	
	public void setRoot(String Root);
	
	public String getRevision();
	
	public void setRevision(String Revision);
}
