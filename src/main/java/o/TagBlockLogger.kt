package o

import com.ixvaza.logger.context.LogElement

/**
 * Opens a child element and logs the parsed TLV tags in it.
 */
internal class TagBlockLogger(private val tlv: String?) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logBlock(element)
    }

    fun logBlock(element: LogElement) {
        // The parsed tags are grouped in a new child element.
        element.withChild(TagLogger(tlv))
    }
}
