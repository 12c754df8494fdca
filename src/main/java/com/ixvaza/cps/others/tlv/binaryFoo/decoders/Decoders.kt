/*
 * Holds one NullDecoder, created when the object initializes and shared by every caller through
 * PRIMITIVE.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.Decoder

internal object Decoders {

    private val primitiveDecoder: Decoder = NullDecoder()

    val PRIMITIVE: Decoder
        get() = primitiveDecoder

}
