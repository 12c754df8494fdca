package com.ixvaza.cps.others.tlv.binaryFoo

import com.ixvaza.cps.others.tlv.binaryFoo.decoders.PrimitiveDecoder

/** What a tag is called and how its value is decoded. */
class TagInfo(
    val shortName: String,
    val longName: String,
    val decoder: Decoder,
    val primitiveDecoder: PrimitiveDecoder,
    val shortBackground: String? = null,
    val longBackground: String? = null,
) {
    val fullName: String get() = if (longName.isEmpty() || longName == shortName) shortName else "$shortName - $longName"

    fun decodePrimitiveTlvValue(valueAsHexString: String): String = primitiveDecoder.decode(valueAsHexString)

    companion object {
        /** A tag whose value is decoded into a tree by [decoder]. */
        fun treeStructured(shortName: String, longName: String, decoder: Decoder, shortBackground: String? = null, longBackground: String? = null): TagInfo =
            TagInfo(shortName, longName, decoder, PrimitiveDecoder.HEX, shortBackground, longBackground)
    }
}
