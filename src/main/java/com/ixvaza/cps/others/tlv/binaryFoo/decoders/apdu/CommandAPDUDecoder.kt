package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession

/**
 * Contract for command APDU decoders: the command each one handles, and decoding raw hex from a
 * position within a session.
 */
interface CommandAPDUDecoder {
    val command: APDUCommand
    fun decode(raw: String, startingPosition: Int, session: DecodeSession): DecodedData
}
