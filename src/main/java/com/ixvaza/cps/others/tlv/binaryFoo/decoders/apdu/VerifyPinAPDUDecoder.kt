package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession

/** VERIFY: whether the PIN block sent is plaintext or enciphered (P2); the PIN itself is not shown. */
class VerifyPinAPDUDecoder : CommandAPDUDecoder {
    override val command: APDUCommand get() = APDUCommand.VerifyPin

    override fun decode(raw: String, startingPosition: Int, session: DecodeSession): DecodedData {
        val kind = if (raw.substring(6, 8).toInt(16) == 0x80) "Plaintext PIN" else "Enciphered PIN"
        val length = raw.substring(8, 10).toInt(16)
        return DecodedData.primitive("C-APDU: Verify", kind, startingPosition, startingPosition + 5 + length + 1)
    }
}
