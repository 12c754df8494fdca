/*
 * Logs the enum constant name of the QPOSService transaction result as one line, with no label.
 */
package reader

import com.gardazo.xpos.QPOSService
import com.ixvaza.logger.context.LogElement

internal class TransactionResultLogger(
    private val result: QPOSService.TransactionResult
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.log(result.name)
    }
}
