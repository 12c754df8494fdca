package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator.SignedDataDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.findValueForTag

/**
 * Completes the issuer public key certificate held in the session with the issuer key remainder and
 * exponent read from the card. Opening the certificate itself takes the certification authority's
 * key, which the program does not hold, so a session without an issuer certificate is left as it is.
 */
class IssuerPublicKeyDecoder : SignedDataDecoder {
    override fun decodeSignedData(session: DecodeSession, decodedData: List<DecodedData>) {
        val certificate = session.issuerPublicKeyCertificate ?: return
        certificate.rightKeyPart = certificate.rightKeyPart ?: decodedData.findValueForTag(EmvTags.ISSUER_PUBLIC_KEY_REMAINDER)
        certificate.exponent = certificate.exponent ?: decodedData.findValueForTag(EmvTags.ISSUER_PUBLIC_KEY_EXPONENT)
    }
}
