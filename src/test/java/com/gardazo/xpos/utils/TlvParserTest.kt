package com.gardazo.xpos.utils

import com.ixvaza.reader.model.config.TLVUtils
import org.junit.Assert.assertEquals
import org.junit.Test

/** The EMV configuration tags that the app sends the smart-POS reader (EmvAdapter, through TlvTag.asTlv). */
class TlvParserTest {

    @Test
    fun aTagSentToTheReaderTakesTheLongLengthFormPast127Bytes() {
        assertEquals("9F1A" + "10" + "ab".repeat(16), TLVUtils.asTlv("9F1A", "ab".repeat(16)))
        assertEquals("DF01" + "81c8" + "00".repeat(200), TLVUtils.asTlv("DF01", "00".repeat(200)))
    }
}
