/*
 * Singleton callback that writes one fixed message saying no configurations are pending.
 */
package reader

import com.ixvaza.logger.context.LogElement

internal object PendingConfigLogger : Function1<LogElement, Unit> {
    internal fun logNoPendingConfigurations(logElement: LogElement) {
        logElement.log("No configurations pending to apply, continuing")
    }

    override fun invoke(logElement: LogElement) {
        logNoPendingConfigurations(logElement)
    }
}
