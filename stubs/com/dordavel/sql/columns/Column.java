// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql.columns;

import com.dordavel.xml.dom.XmlBeanBase;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * One named column of a row object, holding its value as an object of its value class.
 */
public abstract class Column implements Cloneable {
	private final String name;
	private final boolean key;
	private final Class valueClass;
	private String label;
	private int sqlType;
	protected Object value;

	protected Column(String name, boolean key, Class valueClass, Object value) {
		this.name = name;
		this.key = key;
		this.valueClass = valueClass;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSqlType(int sqlType) {
		this.sqlType = sqlType;
	}

	public Object getObject() {
		return value;
	}

	/**
	 * Sets the value from a driver's value or DOM text, converted to the column's value class.
	 */
	public void setObject(Object value) {
		this.value = XmlBeanBase.convert(value, valueClass.getName());
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	/**
	 * Whether the query of rs selected a column of that name.
	 */
	public static boolean hasColumn(ResultSet rs, String name) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		for (int i = 1; i <= meta.getColumnCount(); i++)
			if (name.equalsIgnoreCase(meta.getColumnLabel(i)))
				return true;
		return false;
	}
}
