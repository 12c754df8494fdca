/*
 * Logs each list string as its own line, in order; an empty list logs nothing.
 */
package o

import com.ixvaza.logger.context.LogElement

internal class ListItemsLogger(
    private val items: List<String>
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        for (item in items) {
            logger.log(item)
        }
    }
}
