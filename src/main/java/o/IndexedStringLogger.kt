/*
 * Logs an index and two strings as three separate lines labelled i, s and s1, in that order; %s
 * turns the index into its decimal text.
 */
package o

import com.ixvaza.logger.context.LogElement

internal class IndexedStringLogger(
    private val index: Int,
    private val first: String,
    private val second: String
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Log index and strings
        val message1 = String.format("i: %s", index)
        logger.log(message1)

        val message2 = String.format("s: %s", first)
        logger.log(message2)

        val message3 = String.format("s1: %s", second)
        logger.log(message3)
    }
}
