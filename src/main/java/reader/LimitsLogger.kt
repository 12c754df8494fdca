/*
 * Acts as a (LogElement) -> Unit callback that writes the verification limits, contactless flag
 * and each resulting TLV string straight onto the given element rather than a child section.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class LimitsLogger(private val maxAmountWithoutVerification: Double, private val minAmountToRequireVerification: Double,
                            private val isContactless: Boolean, private val tlvs: List<String>) : Function1<LogElement, Unit> {
    fun logLimits(logElement: LogElement) {
        var w = String.format("maxAmountWithoutVerification: %s", maxAmountWithoutVerification)
        logElement.log(w)
        w = String.format("minAmountToRequireVerification: %s", minAmountToRequireVerification)
        logElement.log(w)
        w = String.format("isContactless: %s", isContactless)
        logElement.log(w)
        // Writes one line per entry in list order, so an empty tlvs list leaves only the three
        // lines above, and two entries give five lines in total.
        for (s in tlvs) {
            w = String.format("Resulting tlv: %s", s)
            logElement.log(w)
        }
    }

    override fun invoke(logElement: LogElement) {
        logLimits(logElement)
    }
}
