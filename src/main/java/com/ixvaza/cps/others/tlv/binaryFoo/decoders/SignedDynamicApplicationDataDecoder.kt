package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator.SignedDataDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.findAllForTag
import com.ixvaza.cps.others.tlv.binaryFoo.findTlvForTag

/** Opens the signed dynamic application data (dynamic data authentication) with the recovered ICC key. */
class SignedDynamicApplicationDataDecoder : SignedDataDecoder {
    override fun decodeSignedData(session: DecodeSession, decodedData: List<DecodedData>) {
        val iccKey = session.iccPublicKeyCertificate ?: return
        val signedData = decodedData.findTlvForTag(EmvTags.SIGNED_DYNAMIC_APPLICATION_DATA) ?: return
        decodedData.findAllForTag(EmvTags.SIGNED_DYNAMIC_APPLICATION_DATA).forEach { element ->
            recoverSignedData(signedData, element, iccKey, ::decodeSignedDynamicData)
        }
    }
}

/** The fields of recovered signed dynamic data (EMV Book 2, table 17), placed from [startIndex]. */
fun decodeSignedDynamicData(data: ByteArray, startIndex: Int): List<DecodedData> {
    val dynamicLength = data[3].toInt() and 0xff
    return listOf(
        DecodedData.byteRange("Header", data, 0, 1, startIndex),
        DecodedData.byteRange("Format", data, 1, 1, startIndex),
        DecodedData.byteRange("Hash algorithm", data, 2, 1, startIndex),
        DecodedData.byteRange("Dynamic data length", data, 3, 1, startIndex),
        DecodedData.byteRange("Dynamic data", data, 4, dynamicLength, startIndex),
        DecodedData.byteRange("Hash", data, data.size - 21, 20, startIndex),
        DecodedData.byteRange("Trailer", data, data.size - 1, 1, startIndex),
    )
}
