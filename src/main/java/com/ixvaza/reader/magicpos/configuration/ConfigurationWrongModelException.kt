/*
 * Unchecked exception raised when a reader's model has no MagicPos configuration.
 */
package com.ixvaza.reader.magicpos.configuration

internal class ConfigurationWrongModelException(message: String): RuntimeException(message)
