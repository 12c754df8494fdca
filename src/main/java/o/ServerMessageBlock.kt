/*
 * Logs a server message and its TLV data, both through string templates, as two lines nested under
 * the element.
 */
package o

import com.ixvaza.logger.context.LogElement

private class ServerMessageBlock(
    private val serverMessage: String,
    private val serverTlv: TlvData,
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild {
            log("serverMessage: $serverMessage")
            log("serverTlv: $serverTlv")
        }
    }
}
