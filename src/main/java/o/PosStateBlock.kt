/*
 * Logs a POS state and the update flag as two lines nested below the given element.
 */
package o

import com.ixvaza.logger.context.LogElement

private class PosStateBlock(
    private val posState: PosStatus,
    private val shouldUpdate: Boolean,
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild {
            log("posState: ${posState.state}")
            log("shouldUpdate: $shouldUpdate")
        }
    }
}
