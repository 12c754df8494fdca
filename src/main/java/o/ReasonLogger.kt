/*
 * Logs the reader listener's reason as a single line inside a nested child entry.
 */
package o

import com.ixvaza.logger.context.LogElement

class ReasonLogger(private val reason: ReaderListener.Reason) : (LogElement) -> Unit {
    override fun invoke(it: LogElement) {
        it.withChild {
            log("reason: $reason")
        }
    }
}
