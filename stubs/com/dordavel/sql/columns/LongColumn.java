// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql.columns;

/**
 * A column holding a long; it is 0 until set.
 */
public class LongColumn extends Column {

	public LongColumn(String name, boolean key) {
		this(name, key, (long) 0);
	}

	public LongColumn(String name, boolean key, long value) {
		super(name, key, Long.class, value);
	}

	public long getValue() {
		return (Long) value;
	}

	public void setValue(long value) {
		this.value = value;
	}
}
