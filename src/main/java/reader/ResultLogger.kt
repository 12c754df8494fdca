/*
 * Logs the result string as one line, prefixed with "Result: ".
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class ResultLogger(
    private val result: String
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.log("Result: %s".format(result)
        )
    }
}
