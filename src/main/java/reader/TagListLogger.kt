/*
 * Logs each tag as its own "Tag: " line, in list order. An empty list logs nothing.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class TagListLogger(
    private val tags: List<String>
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        tags.forEach {
            logElement.log("Tag: %s".format(it))
        }
    }
}
