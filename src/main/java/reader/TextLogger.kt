/*
 * Logs the stored text as a single line with no prefix.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class TextLogger(
    private val text: String
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        logElement.log(text)
    }
}
