/*
 * Places the TextLogger line for the text under a child of the given element.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class TextSection(
    private val text: String
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        logElement.withChild(TextLogger(text))
    }
}
