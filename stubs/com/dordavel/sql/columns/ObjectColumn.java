// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql.columns;

/**
 * A column holding an object of its value class, or null; it is null until set.
 */
public class ObjectColumn extends Column {

	public ObjectColumn(String name, Class valueClass, boolean key) {
		this(name, valueClass, key, null);
	}

	public ObjectColumn(String name, Class valueClass, boolean key, Object value) {
		super(name, key, valueClass, value);
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
