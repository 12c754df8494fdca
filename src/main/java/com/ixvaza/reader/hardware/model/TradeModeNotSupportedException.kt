/*
 * An unchecked exception that carries a caller-supplied message for a trade mode the reader cannot
 * handle.
 */
package com.ixvaza.reader.hardware.model

class TradeModeNotSupportedException(message : String) : RuntimeException(message)
