// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql.columns;

/**
 * A column holding a int; it is 0 until set.
 */
public class IntColumn extends Column {

	public IntColumn(String name, boolean key) {
		this(name, key, (int) 0);
	}

	public IntColumn(String name, boolean key, int value) {
		super(name, key, Integer.class, value);
	}

	public int getValue() {
		return (Integer) value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
