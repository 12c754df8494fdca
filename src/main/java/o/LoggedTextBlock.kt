/*
 * Logs one fixed text line, nested one level below the element it is invoked on.
 */
package o

import com.ixvaza.logger.context.LogElement

private class LoggedTextBlock(private val text: String) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild {
            log(text)
        }
    }
}
