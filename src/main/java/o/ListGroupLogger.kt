/*
 * Nests a ListItemsLogger for the same list under a child of the given log element.
 */
package o

import com.ixvaza.logger.context.LogElement

internal class ListGroupLogger(
    private val items: List<String>
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Log with child logger
        logger.withChild(ListItemsLogger(items))
    }
}
