/*
 * Logs the value of a reader response string payload as one line prefixed C0, nested one level
 * below the given element.
 */
package o

import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.logger.context.LogElement

private class ContainerLogBlock(private val container: ReaderResponse.Payload<String>) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild {
            log("C0: ${container.value}")
        }
    }
}
