package com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession

/** Recovers signed data (certificates, signed application data) found among decoded pieces. */
interface SignedDataDecoder {
    fun decodeSignedData(session: DecodeSession, decodedData: List<DecodedData>)
}
