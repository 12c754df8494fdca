/*
 * Logs the server message and the card request's string form as two lines in a nested child entry.
 */
package o

import com.ixvaza.logger.context.LogElement

class ServerLogger(
    private val serverMessage: String,
    private val serverTlv: CardRequest,
) : (LogElement) -> Unit {

    override fun invoke(it: LogElement) {
        it.withChild {
            log("serverMessage: $serverMessage")
            log("serverTlv: $serverTlv")
        }
    }
}
