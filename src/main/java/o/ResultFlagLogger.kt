package o

import com.ixvaza.logger.context.LogElement

/**
 * Logs the result flag to the given log element.
 *
 * @param result flag to log
 */
internal class ResultFlagLogger(private val result: Boolean) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logResult(element)
    }

    fun logResult(element: LogElement) {
        // The flag formats through %s, so the line reads "Result: true" or "Result: false".
        element.log(String.format("Result: %s", result))
    }
}
