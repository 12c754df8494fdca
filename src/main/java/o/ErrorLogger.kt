/*
 * Logs the error source's string form as one nested child entry.
 */
package o

import com.ixvaza.logger.context.LogElement

class ErrorLogger(private val manager: ErrorSource) : (LogElement) -> Unit {
    override fun invoke(it: LogElement) {
        it.withChild {
            log("error: $manager")
        }
    }
}
