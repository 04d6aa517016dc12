// Stands in for the maker's library, which cannot be had: only what this project calls.
package com.dordavel.config;

/**
 * A configuration, such as a row's DOM form, that cannot be read.
 */
public class ConfigurationException extends Exception {

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
