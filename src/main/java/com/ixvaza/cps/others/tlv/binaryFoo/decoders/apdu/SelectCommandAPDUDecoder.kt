package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession

/** SELECT: the application or file name (AID) the terminal selects. */
class SelectCommandAPDUDecoder : CommandAPDUDecoder {
    override val command: APDUCommand get() = APDUCommand.Select

    override fun decode(raw: String, startingPosition: Int, session: DecodeSession): DecodedData {
        val length = raw.substring(8, 10).toInt(16)
        val name = raw.substring(10, 10 + length * 2)
        return DecodedData.primitive("C-APDU: Select", "AID $name", startingPosition, startingPosition + 5 + length + 1)
    }
}
