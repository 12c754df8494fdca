package o

import com.ixvaza.logger.context.LogElement

/**
 * Opens a child element and logs the success flag in it.
 *
 * @param success flag to log
 */
internal class PerfMetricBlockLogger(private val success: Boolean) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logBlock(element)
    }

    fun logBlock(element: LogElement) {
        // The flag lands in a new child element rather than directly in the given element.
        element.withChild(PerfMetricFlagLogger(success))
    }
}
