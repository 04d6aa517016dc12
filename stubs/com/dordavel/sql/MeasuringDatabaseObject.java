// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.sql;

import com.dordavel.config.ConfigurationException;
import com.dordavel.sql.columns.Column;
import com.dordavel.xml.dom.DomSerializable;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.xml.transform.TransformerException;

import org.apache.xpath.CachedXPathAPI;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the row classes: the columns that a row registers, the values it was read with, and its
 * DOM form, one child element per column that holds a value.
 */
public abstract class MeasuringDatabaseObject implements DomSerializable, Cloneable {
	private final boolean forceWrite;
	private List<Column> columns = new ArrayList<>();
	private List<Object> original;

	protected MeasuringDatabaseObject() {
		this(false);
	}

	protected MeasuringDatabaseObject(boolean forceWrite) {
		this.forceWrite = forceWrite;
	}

	protected void addColumn(Column column) {
		columns.add(column);
	}

	/**
	 * Keeps the values now held as the ones the row was read with.
	 */
	protected void setOriginal() {
		original = new ArrayList<>();
		for (Column column : columns)
			original.add(column.getObject());
	}

	public void fromDom(Element holder) throws ConfigurationException {
		fromDom(holder, new Properties(), new CachedXPathAPI());
	}

	/**
	 * Reads each column at the XPath that paths gives for its name, or at the child element of that
	 * name; a column found nowhere keeps its value.
	 */
	public void fromDom(Element holder, Properties paths, CachedXPathAPI cxpa) throws ConfigurationException {
		for (Column column : columns) {
			String path = paths.getProperty(column.getName(), column.getName());
			try {
				Node node = cxpa.selectSingleNode(holder, path);
				if (node != null)
					column.setObject(node.getTextContent());
			} catch (TransformerException | IllegalArgumentException e) {
				throw new ConfigurationException(column.getName() + " at " + path + ": " + e.getMessage(), e);
			}
		}
	}

	public void toDom(Element holder) {
		for (Column column : columns) {
			Object value = column.getObject();
			if (value == null)
				continue;
			Element child = holder.getOwnerDocument().createElement(column.getName());
			child.setTextContent(value instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) value) : value.toString());
			holder.appendChild(child);
		}
	}

	/**
	 * The copy starts with no columns: the row class adds its own clones of them.
	 */
	public Object clone() throws CloneNotSupportedException {
		MeasuringDatabaseObject clone = (MeasuringDatabaseObject) super.clone();
		clone.columns = new ArrayList<>();
		return clone;
	}
}
