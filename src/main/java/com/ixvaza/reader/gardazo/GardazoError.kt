/*
 * Pairs a GardazoErrorType with a description string, both read-only.
 */
package com.ixvaza.reader.gardazo

/**
 * A plain class, not a data class, so equality compares identity, not fields.
 */
class GardazoError(val type: GardazoErrorType, val description: String)
