package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import org.junit.Assert.assertEquals
import org.junit.Test

/** A value shown as text where its bytes are ASCII, else as the hex it came in. */
class SometimesAsciiPrimitiveDecoderTest {

    @Test
    fun aValueWithAByteAboveAsciiStaysHex() {
        assertEquals("41FF", SometimesAsciiPrimitiveDecoder().decode("41FF"))
    }
}
