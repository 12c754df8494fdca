package com.gardazo.xpos.utils

import com.ixvaza.reader.model.config.TLVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The EMV data that a card reader hands back during a card sale, and the tags the app sends it. */
class TlvParserTest {

    @Test
    fun theReadersNestedReplyIsFlattenedAndItsTagsFound() {
        // 70 (constructed) holding 5A (PAN) and 5F24 (expiry), then 9F02 (amount)
        val reply = TlvParser.parse("70" + "0C" + "5A0441111111" + "5F2403271231" + "9F0206000000001050")

        assertEquals(listOf("5a", "5f24", "9f02"), reply.map { it.tag })
        assertEquals("41111111", TlvParser.findByTag(reply, "5A").value)
        assertEquals("000000001050", TlvParser.findByTag(reply, "9F02").value)
        assertNull(TlvParser.findByTag(reply, "9F27"))
    }

    @Test
    fun aLengthThatRunsPastTheDataKeepsOnlyTheWholeElements() {
        val reply = TlvParser.parse("5A0441111111" + "9F0210000000")

        assertEquals(listOf("5a"), reply.map { it.tag })
    }

    @Test
    fun aTagSentToTheReaderTakesTheLongLengthFormPast127Bytes() {
        assertEquals("9F1A" + "10" + "ab".repeat(16), TLVUtils.asTlv("9F1A", "ab".repeat(16)))
        assertEquals("DF01" + "81c8" + "00".repeat(200), TLVUtils.asTlv("DF01", "00".repeat(200)))
    }
}
