package o

import com.ixvaza.logger.context.LogElement

/**
 * Logs the success flag inside a child element.
 *
 * @param success flag to log
 */
internal class PerfMetricFlagLogger(private val success: Boolean) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logSuccess(element)
    }

    fun logSuccess(element: LogElement) {
        // This writes into whatever element it is given, which is the child opened by
        // PerfMetricBlockLogger.
        element.log(String.format("Success: %s", success))
    }
}
