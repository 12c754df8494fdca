/*
 * Writes a single given text line inside a new child of the element it receives.
 */
package o

import com.ixvaza.logger.context.LogElement

private class StringLogBlock(private val text: String) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild {
            log(text)
        }
    }
}
