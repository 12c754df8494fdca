/*
 * Logs four lines in fixed order: the version as hex and as ASCII, then the EMV and NFC support
 * flags as true or false.
 */
package o

import com.ixvaza.logger.context.LogElement

internal class VersionLogger(
    private val hex: String,
    private val ascii: String,
    private val emv: Boolean,
    private val nfc: Boolean
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Log version information
        logger.log("version hex: $hex")
        logger.log("version ascii: $ascii")
        logger.log("fwSupportsEmv: $emv")
        logger.log("fwSupportsNfc: $nfc")
    }
}
