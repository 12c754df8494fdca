/*
 * Logs the remaining retry count from a reader response's retry info as one line nested under the
 * given element.
 */
package o

import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.logger.context.LogElement

private class RemainingRetriesBlock(private val secondaryMetric: ReaderResponse.RetryInfo) :
    (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild {
            log("Remaining retries: ${secondaryMetric.remainingRetries}")
        }
    }
}
