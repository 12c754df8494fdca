/*
 * Declares a message-only exception for a configuration bundle that fails to parse.
 */
package com.ixvaza.reader.configuration.model.exceptions

/**
 * Extends IllegalArgumentException, so handlers catching that type also catch this one.
 */
class ConfigurationBundleParseException(message: String) : IllegalArgumentException(message)
