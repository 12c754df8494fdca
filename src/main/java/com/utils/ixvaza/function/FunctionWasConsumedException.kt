/*
 * An exception type with no message or extra state of its own.
 */
package com.utils.ixvaza.function

class FunctionWasConsumedException : Exception()
