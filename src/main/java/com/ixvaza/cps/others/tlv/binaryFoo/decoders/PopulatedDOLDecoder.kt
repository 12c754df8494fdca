package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil

/**
 * Splits data built from a data object list (PDOL, CDOL, DDOL) into one piece a listed tag. As a root
 * decoder its input is the list and the data in hex, apart by any other character.
 */
class PopulatedDOLDecoder : Decoder {

    fun decode(dol: String, populatedDol: String, startIndex: Int, session: DecodeSession): List<DecodedData> {
        val metadata = session.tagMetaData
        var offset = 0
        return DOLParser().parse(ISOUtil.hex2byte(dol)).map { element ->
            val value = populatedDol.substring(offset * 2, (offset + element.length) * 2)
            val start = startIndex + offset
            offset += element.length
            val name = if (metadata != null) element.tag.toString(metadata) else element.tag.toString()
            DecodedData(element.tag, name, value, start, start + element.length)
        }
    }

    override fun decode(input: String, startIndexInBytes: Int, session: DecodeSession): List<DecodedData> {
        val parts = input.split(SEPARATOR, 2)
        return decode(parts[0], parts[1], startIndexInBytes, session)
    }

    override fun validate(input: String?): String? =
        if (input == null || input.split(SEPARATOR).size != 2) "Expected the data object list and the data, apart" else null

    override fun getMaxLength(): Int = Int.MAX_VALUE

    private companion object {
        val SEPARATOR = Regex("[^0-9A-Fa-f]+")
    }
}
