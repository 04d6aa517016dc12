// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.xml.dom;

import java.sql.Timestamp;
import java.util.Base64;

/**
 * Value conversion shared by the row classes and their DOM form.
 */
public class XmlBeanBase {

	/**
	 * Turns a driver's value (any Number, or the text that DOM holds) into the named class; null
	 * stays null. Binary values ("[B") are held in DOM as Base64 text.
	 */
	public static Object convert(Object value, String className) {
		if (value == null)
			return null;
		switch (className) {
		case "java.lang.Integer":
			return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
		case "java.lang.Long":
			return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
		case "java.lang.Short":
			return value instanceof Number ? ((Number) value).shortValue() : Short.valueOf(value.toString());
		case "java.lang.Boolean":
			return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
		case "java.sql.Timestamp":
			return value instanceof Timestamp ? value : Timestamp.valueOf(value.toString());
		case "[B":
			return value instanceof byte[] ? value : Base64.getDecoder().decode(value.toString());
		case "java.lang.String":
			return value.toString();
		default:
			throw new IllegalArgumentException("No conversion to " + className);
		}
	}
}
