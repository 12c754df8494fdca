package o

import com.ixvaza.logger.context.LogElement
import java.util.ArrayList

/**
 * Logs every line of the list to the given log element.
 *
 * @param tableEntriesPreamble lines to log
 */
internal class ListItemLogger(private val tableEntriesPreamble: ArrayList<String>?) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logItems(element)
    }

    fun logItems(element: LogElement) {
        // A null list throws NullPointerException. Lines are logged verbatim and in list order.
        val iterator = tableEntriesPreamble!!.iterator()

        while (iterator.hasNext()) {
            val string = iterator.next()

            // No prefix is added to each line.
            element.log(string)
        }
    }
}
