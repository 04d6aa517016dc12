// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.xml.dom;

import org.w3c.dom.Element;

/**
 * An object that writes itself into a DOM element.
 */
public interface DomSerializable {

	public void toDom(Element holder);
}
