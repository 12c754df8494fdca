package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.PopulatedDOLDecoder

/** GENERATE AC: the cryptogram asked for (P1) and the CDOL data sent, split by the card's CDOL. */
class GenerateACAPDUDecoder : CommandAPDUDecoder {
    override val command: APDUCommand get() = APDUCommand.GenerateAC

    override fun decode(raw: String, startingPosition: Int, session: DecodeSession): DecodedData {
        val cryptogram = when (raw.substring(4, 6).toInt(16) and 0xc0) {
            0x00 -> "AAC"
            0x40 -> "TC"
            0x80 -> "ARQC"
            else -> "RFU"
        }
        val length = raw.substring(8, 10).toInt(16)
        val data = raw.substring(10, 10 + length * 2)
        val cdol = session[EmvTags.CDOL_2] ?: session[EmvTags.CDOL_1]
        val kids = if (cdol != null) PopulatedDOLDecoder().decode(cdol, data, startingPosition + 5, session) else listOf()
        return DecodedData.constructed("C-APDU: Generate AC", "$cryptogram $data", startingPosition, startingPosition + 5 + length + 1, kids)
    }
}
