package o

import com.ixvaza.logger.context.LogElement

/**
 * Logs an integer and two strings to the given log element.
 *
 * @param i integer value
 * @param s first string value
 * @param s1 second string value
 */
internal class ValuesLogger(
    private val i: Int, private
    val s: String?, private
    val s1: String?
) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logValues(element)
    }

    fun logValues(element: LogElement) {
        // Each value goes on its own line, in the fixed order i, s, s1. Null strings print as
        // "null".
        element.log(String.format("i: %s", i))
        element.log(String.format("s: %s", s))
        element.log(String.format("s1: %s", s1))
    }
}
