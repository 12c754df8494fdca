package com.ixvaza.cps.others.tlv.binaryFoo

import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession

/** Turns a hex input into decoded pieces. */
interface Decoder {
    /** The pieces of [input], whose first byte lies at [startIndexInBytes] of the whole input. */
    fun decode(input: String, startIndexInBytes: Int, session: DecodeSession): List<DecodedData>

    /** Why [input] can't be decoded, or null when it can. */
    fun validate(input: String?): String?

    fun getMaxLength(): Int
}
