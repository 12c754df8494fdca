package com.ixvaza.cps.others.tlv.binaryFoo.decoders

/** Turns the hex value of a primitive tag into its text. */
interface PrimitiveDecoder {
    fun decode(hexString: String): String

    companion object {
        /** Leaves the value as hex. */
        val HEX: PrimitiveDecoder = object : PrimitiveDecoder {
            override fun decode(hexString: String): String = hexString
        }
    }
}
