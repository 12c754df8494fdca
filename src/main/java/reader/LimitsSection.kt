/*
 * Puts the LimitsLogger output for the min, max, flag and names values under a child of the given
 * element.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal class LimitsSection(
    private val min: Double,
    private val max: Double,
    private val flag: Boolean,
    private val names: List<String>
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        logElement.withChild(LimitsLogger(min, max, flag, names))
    }
}
