package o

import com.ixvaza.logger.context.LogElement
import java.util.ArrayList

/**
 * Opens a child element and logs the list lines in it.
 */
internal class ListBlockLogger(private val tableEntriesPreamble: ArrayList<String>?) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logBlock(element)
    }

    fun logBlock(element: LogElement) {
        // All lines go into a single new child element instead of the given element.
        element.withChild(ListItemLogger(tableEntriesPreamble))
    }
}
