/*
 * Logs the stored name as one line, without any label.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class NameLogger(
    private val name: String
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.log(name)
    }
}
