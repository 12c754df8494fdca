/*
 * Nests the NameLogger line for the name under a child of the given element.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class NameSection(
    private val name: String
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild(NameLogger(name))
    }
}
