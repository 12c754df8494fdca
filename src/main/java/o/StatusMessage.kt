/*
 * A status message given as plain text, or as text with a numeric code.
 */
package o

sealed class StatusMessage {

    class Text(
        private val text: String
    ) : StatusMessage()

    class Coded(
        val code: Int,
        private val text: String
    ) : StatusMessage()
}
