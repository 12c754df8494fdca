package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.ValueDecoder

internal object Decoders {

    private val primitiveDecoder: ValueDecoder = NullDecoder()

    val PRIMITIVE: ValueDecoder
        get() = primitiveDecoder

}
