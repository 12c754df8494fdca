package com.ixvaza.reader.selderix.configuration

import android.app.Application
import com.ixvaza.reader.model.config.TlvMode
import com.ixvaza.reader.model.config.TlvTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Card sale on the smart-POS terminal (job 3): before it takes cards, the terminal is loaded with the applications and CA keys
 * of the app's EMV configuration file, each entry's tags kept together with the card interface they are for; a file that
 * can't be read gives an error, not a partial set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartPosConfigurationParserTest {

    private fun parse(xml: String) = SmartPosConfigurationParser().parse(xml.byteInputStream())

    @Test
    fun eachApplicationAndKeyKeepsItsOwnTagsAndAnUnreadableFileIsAnError() {
        val config = (parse("""<config>
            <aid><tag id="9F06" value="A0000000031010" mode="CONTACT"/><tag id="9F1B" value="00002710" mode="CONTACTLESS"/></aid>
            <capk><tag id="9F06" value="A000000003"/><tag id="9F22" value="92"/></capk>
            <aid><tag id="9F06" value="A0000000041010" mode="CONTACT"/></aid>
            </config>""") as ConfigurationParser.ParseResult.Completed).readerConfig

        assertEquals(listOf(
            listOf(TlvTag("9F06", "A0000000031010", TlvMode.CONTACT), TlvTag("9F1B", "00002710", TlvMode.CONTACTLESS)),
            listOf(TlvTag("9F06", "A0000000041010", TlvMode.CONTACT))), config.aids.map { it.tlvList })
        assertEquals(listOf(listOf(TlvTag("9F06", "A000000003"), TlvTag("9F22", "92"))), config.capks.map { it.tlvList })

        assertSame(ConfigurationParser.ParseResult.Error, parse("""<config><aid><tag id="9F06" value="A0" mode="CHIP"/></aid></config>"""))
        assertSame(ConfigurationParser.ParseResult.Error, parse("""<config><aid><tag id="9F06" """))
    }
}
