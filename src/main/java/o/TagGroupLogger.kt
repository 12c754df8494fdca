/*
 * Nests a TagLogger for the same tag string under a child of the log element.
 */
package o

import com.ixvaza.logger.context.LogElement

internal class TagGroupLogger(
    private val tag: String
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Log tags
        logger.withChild(TagLogger(tag))
    }
}
