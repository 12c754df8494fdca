package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.model.config.TlvTag

/** The tags as one TLV string, the form the smart-POS EMV service reads. */
fun List<TlvTag>.asSelderixTlv(): String = joinToString(separator = "") { it.asTlv() }
