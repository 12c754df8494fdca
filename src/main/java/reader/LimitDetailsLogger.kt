/*
 * Acts as a (LogElement) -> Unit callback: invoke delegates to logDetails, which opens a child
 * section and writes the limit, contactless flag and tag there.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class LimitDetailsLogger(private val limit: Double, private val isContactless: Boolean, private val tag: String) :
    Function1<LogElement, Unit> {
    fun logDetails(logElement: LogElement) {
        logElement.withChild { val addSection: LogElement = this
            // The %s specifier uses toString, so a limit of 25.0 logs as "Limit: 25.0".
            var w = String.format("Limit: %s", limit)
            addSection.log(w)
            w = String.format("isContactless: %s", isContactless)
            addSection.log(w)
            w = String.format("Resulting tag: %s", tag)
            addSection.log(w)
        }
    }

    override fun invoke(logElement: LogElement) {
        logDetails(logElement)
    }
}
