/*
 * Nests all the per-tag lines from TagListLogger under one child of the given element.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class TagListSection(
    private val tags: List<String>
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        logElement.withChild(TagListLogger(tags))
    }
}
