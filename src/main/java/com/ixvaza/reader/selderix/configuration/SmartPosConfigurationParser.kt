package com.ixvaza.reader.selderix.configuration

import android.util.Xml
import com.ixvaza.reader.model.config.ReaderConfig
import com.ixvaza.reader.model.config.TlvConfig
import com.ixvaza.reader.model.config.TlvMode
import com.ixvaza.reader.model.config.TlvTag
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Reads the smart-POS EMV configuration: each `aid` or `capk` element holds the `tag` elements
 * (attributes `id`, `value` and, for AIDs, `mode` CONTACT or CONTACTLESS) of one entry.
 */
class SmartPosConfigurationParser : ConfigurationParser {

    override fun parse(input: InputStream): ConfigurationParser.ParseResult = try {
        val aids = mutableListOf<TlvConfig>()
        val capks = mutableListOf<TlvConfig>()
        val parser = Xml.newPullParser().apply { setInput(input, null) }
        var entry: TlvConfig.Builder? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when {
                parser.eventType == XmlPullParser.START_TAG && (parser.name == AID || parser.name == CAPK) ->
                    entry = TlvConfig.Builder()
                parser.eventType == XmlPullParser.START_TAG && parser.name == TAG -> entry?.addConfig(
                    TlvTag(
                        parser.getAttributeValue(null, "id"),
                        parser.getAttributeValue(null, "value"),
                        parser.getAttributeValue(null, "mode")?.let { TlvMode.valueOf(it) }
                    )
                )
                parser.eventType == XmlPullParser.END_TAG && parser.name == AID -> entry?.build()?.let { aids += it }
                parser.eventType == XmlPullParser.END_TAG && parser.name == CAPK -> entry?.build()?.let { capks += it }
            }
        }
        ConfigurationParser.ParseResult.Completed(ReaderConfig(aids, capks))
    } catch (e: Exception) {
        ConfigurationParser.ParseResult.Error
    }

    private companion object {
        const val AID = "aid"
        const val CAPK = "capk"
        const val TAG = "tag"
    }
}
