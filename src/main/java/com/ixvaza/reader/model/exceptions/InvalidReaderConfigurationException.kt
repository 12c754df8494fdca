/*
 * Defines the unchecked exception type for an invalid reader configuration.
 */
package com.ixvaza.reader.model.exceptions

class InvalidReaderConfigurationException(message: String) : RuntimeException(message)
