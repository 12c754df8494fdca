package o

import com.ixvaza.logger.context.LogElement
import kotlin.jvm.functions.Function1

/**
 * Parses the TLV string and logs each tag with its data; parse errors are ignored.
 *
 * @param tlv TLV data to parse
 */
internal class TagLogger(private val tlv: String?) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logTags(element)
    }

    fun logTags(element: LogElement) {
        // Any exception from parsing or logging is swallowed. Tags already logged stay logged, and
        // the remaining tags are skipped.
        try {
            val tags: List<TagEntry> = TlvParser.parse(tlv)

            val iterator = tags.iterator()

            while (iterator.hasNext()) {
                val tag = iterator.next()
                // The tag is part of the message, and its data is passed as the second argument.
                element.log("fromChipBatchDataTag: ${tag.tag}", tag.data)
            }
        } catch (ex: Exception) {

        }
    }
}
