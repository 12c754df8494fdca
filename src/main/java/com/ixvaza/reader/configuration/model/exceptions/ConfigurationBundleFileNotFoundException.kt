/*
 * Declares an unchecked exception that carries only a message string.
 */
package com.ixvaza.reader.configuration.model.exceptions

/**
 * Extends RuntimeException, so callers need not declare or catch it.
 */
class ConfigurationBundleFileNotFoundException(message: String) : RuntimeException(message)
