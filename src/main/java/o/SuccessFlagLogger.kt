package o

import com.ixvaza.logger.context.LogElement

/**
 * Logs the success flag to the given log element.
 *
 * @param success flag to log
 */
internal class SuccessFlagLogger(private val success: Boolean) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logSuccess(element)
    }

    fun logSuccess(element: LogElement) {
        // The flag formats through %s as true or false.
        element.log(String.format("Success: %s", success))
    }
}
