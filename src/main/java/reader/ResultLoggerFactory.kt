/*
 * Callback that, when invoked, opens a child section on the given element and logs one formatted
 * line inside it.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class ResultLoggerFactory(private val result: String) : Function1<LogElement, Unit> {
    fun createLogger(logElement: LogElement) {
        logElement.withChild { val addSection: LogElement = this
            val w = String.format("", result)
            addSection.log(w)
        }
    }

    override fun invoke(logElement: LogElement) {
        createLogger(logElement)
    }
}
