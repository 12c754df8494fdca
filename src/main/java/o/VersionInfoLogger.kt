package o

import com.ixvaza.logger.context.LogElement

/**
 * Logs the reader's firmware version details.
 *
 * @param version ASCII version string
 * @param fwSupportsEmv whether the firmware supports EMV
 * @param reader reader whose TLV CVM requirement is logged
 */
internal class VersionInfoLogger(
    private val version: String?, private
    val fwSupportsEmv: Boolean, private val reader:
    EmvCardReader?
) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logInfo(element)
    }

    fun logInfo(element: LogElement) {
        // A null version is logged as the text "null".
        element.log("version ascii: $version")
        element.log("fwSupportsEmv: $fwSupportsEmv")
        // A null reader throws NullPointerException here, but only after the version and flag
        // lines are already logged.
        element.log("requiresTlvCvm: ${reader!!.requiresTlvCvm}")
    }
}
