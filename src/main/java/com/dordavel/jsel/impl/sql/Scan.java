/*
 * Accessor contract for a scan's id, date, size, description, byte size, checksum and dependency
 * flag, extending Compilation. The boxed return types allow null results, which getId, returning
 * int, cannot give.
 */
package com.dordavel.jsel.impl.sql;

import java.sql.Timestamp;

public interface Scan extends Compilation {

	public int getId();
	
	public void setId(int Id);
	
	public Timestamp getScanDate();
	
	public void setScanDate(Timestamp ScanDate);
	
	public Integer getScanSize();
	
	public void setScanSize(Integer ScanSize);
	
	public String getDescription();
	
	public void setDescription(String Description);
	
	public Long getByteSize();
	
	public void setByteSize(Long ByteSize);
	
	public Long getChecksum();
	
	public void setChecksum(Long Checksum);
	
	public Boolean getDependencyLoaded();
	
	public void setDependencyLoaded(Boolean DependencyLoaded);
}
