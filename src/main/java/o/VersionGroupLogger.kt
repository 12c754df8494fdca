/*
 * Nests a VersionLogger for the same version strings and EMV and NFC flags under a child log
 * element.
 */
package o

import com.ixvaza.logger.context.LogElement

internal class VersionGroupLogger(
    private val hex: String,
    private val ascii: String,
    private val emv: Boolean,
    private val nfc: Boolean
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Log version information
        logger.withChild(VersionLogger(hex, ascii, emv, nfc))
    }
}
