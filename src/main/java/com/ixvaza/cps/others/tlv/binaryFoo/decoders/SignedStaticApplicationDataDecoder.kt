package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator.SignedDataDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.findAllForTag
import com.ixvaza.cps.others.tlv.binaryFoo.findTlvForTag

class SignedStaticApplicationDataDecoder: SignedDataDecoder {

    override fun decodeSignedData(
        session: DecodeSession,
        decodedData: List<DecodedData>
    ) {

        val issuerCertificate = session.issuerPublicKeyCertificate

        val signedData = decodedData.findTlvForTag(EmvTags.SIGNED_STATIC_APPLICATION_DATA)

        if (signedData != null && issuerCertificate != null) {

            decodedData.findAllForTag(EmvTags.SIGNED_STATIC_APPLICATION_DATA).forEach { staticData ->

                recoverSignedData(
                        signedData,
                        staticData,
                        issuerCertificate,
                        ::decodeSignedStaticData
                )

            }

        }

    }

}
