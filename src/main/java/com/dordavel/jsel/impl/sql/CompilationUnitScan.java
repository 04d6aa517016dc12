/*
 * Declares int accessors for a scan id and a compilation unit id.
 */
package com.dordavel.jsel.impl.sql;

public interface CompilationUnitScan extends Compilation

{

	int getScanId();

	void setScanId(int ScanId);

	int getCompilationUnitId();

	void setCompilationUnitId(int CompilationUnitId);
}
