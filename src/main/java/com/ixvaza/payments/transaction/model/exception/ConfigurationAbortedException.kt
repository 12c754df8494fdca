/*
 * Declares an IllegalStateException subclass with no message, cause or fields.
 */
package com.ixvaza.payments.transaction.model.exception

class ConfigurationAbortedException : IllegalStateException()
