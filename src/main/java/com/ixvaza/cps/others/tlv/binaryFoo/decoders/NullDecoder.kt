package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder

/** The decoder of a primitive value that has no inner structure: it yields no pieces. */
class NullDecoder : Decoder {
    override fun decode(input: String, startIndexInBytes: Int, session: DecodeSession): List<DecodedData> = listOf()

    override fun validate(input: String?): String? = null

    override fun getMaxLength(): Int = Int.MAX_VALUE
}
