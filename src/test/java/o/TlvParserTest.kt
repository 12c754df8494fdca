package o

import org.junit.Assert.assertEquals
import org.junit.Test

/** Card sale with a reader (job 3): the reader's EMV reply is split into tags, with two-byte tags, long-form lengths and a template's nested tags. */
class TlvParserTest {

    @Test
    fun aReaderReplyIsSplitIntoItsTagsLengthsAndValues() {
        val reply = "700A5A084111111111111111" + "9F0206000000001500" + "9F4B8180" + "ab".repeat(128)

        val tags = TlvParser.parse(reply)

        assertEquals(listOf("70", "9F02", "9F4B"), tags.map { it.tag })
        assertEquals(listOf(10, 6, 128), tags.map { it.length })
        assertEquals("000000001500", tags[1].value)
        assertEquals("ab".repeat(128), tags[2].value)
        val pan = TlvParser.parse(tags[0].value).single()
        assertEquals("5A" to "4111111111111111", pan.tag to pan.value)
    }
}
