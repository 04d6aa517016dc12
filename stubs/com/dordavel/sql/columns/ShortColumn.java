// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql.columns;

/**
 * A column holding a short; it is 0 until set.
 */
public class ShortColumn extends Column {

	public ShortColumn(String name, boolean key) {
		this(name, key, (short) 0);
	}

	public ShortColumn(String name, boolean key, short value) {
		super(name, key, Short.class, value);
	}

	public short getValue() {
		return (Short) value;
	}

	public void setValue(short value) {
		this.value = value;
	}
}
