/*
 * Defines an unchecked exception that carries a message and no cause.
 */
package com.ixvaza.reader.qpos.model.exceptions

class ConfigurationWrongModelException(message: String) : RuntimeException(message)
