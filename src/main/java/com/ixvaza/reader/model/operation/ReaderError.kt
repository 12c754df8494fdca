/*
 * Pairs a reader error category with an optional message text.
 */
package com.ixvaza.reader.model.operation

data class ReaderError(val type : ReaderErrorType, val message : String? = null)
