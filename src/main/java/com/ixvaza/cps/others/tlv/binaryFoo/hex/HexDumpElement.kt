package com.ixvaza.cps.others.tlv.binaryFoo.hex

/** One byte of a hex dump and its index in the whole input. */
data class HexDumpElement(val value: String, val byteOffset: Int) {
    companion object {
        /** [hex] cut into bytes, the first at [startIndex]. */
        fun splitIntoByteLengthStrings(hex: String, startIndex: Int): List<HexDumpElement> =
            hex.chunked(2).mapIndexed { index, value -> HexDumpElement(value, startIndex + index) }
    }
}
