package com.dordavel.jsel.impl.sql;

/**
 * A compilation unit with its source bytes.
 */
public interface CompilationUnit extends CompilationUnitByPackageAndName {

	/**
	 * The CU_SOURCE column, which getPackageCompilationUnits does not select.
	 */
	public byte[] getCuSource();
	
	public void setCuSource(byte[] CuSource);
}
