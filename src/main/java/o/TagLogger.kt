/*
 * Parses a tag string with TlvParser and logs each parsed entry's tag name with its value.
 */
package o

import com.ixvaza.logger.context.LogElement

internal class TagLogger(
    private val tag: String?
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Log tags
        try {
            // Any exception here is caught and ignored, so logging just stops; lines already
            // written stay.
            val tags = TlvParser.parse(tag)
            for (entry in tags) {
                val name = entry.tag
                logger.log("fromChipBatchDataTag: $name", entry.value)
            }
        } catch (e: Exception) {
        }
    }
}
