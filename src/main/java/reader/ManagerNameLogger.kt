/*
 * Logs the given TextEntry's text as is, as a single unlabelled line.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class ManagerNameLogger(
    private val manager: TextEntry
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.log(manager.text)
    }
}
