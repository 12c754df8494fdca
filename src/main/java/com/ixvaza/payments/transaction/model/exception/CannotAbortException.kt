/*
 * Declares an Exception subclass with no message, cause or extra fields.
 */
package com.ixvaza.payments.transaction.model.exception

class CannotAbortException : Exception()
