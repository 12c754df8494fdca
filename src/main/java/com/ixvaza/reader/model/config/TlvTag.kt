package com.ixvaza.reader.model.config

/** One configuration tag of an AID or CAPK, with the card interface it applies to. */
data class TlvTag(val tag: String, val value: String, val mode: TlvMode? = null) {
    fun asTlv(): String = TLVUtils.asTlv(tag, value)
}
