/*
 * Logs the name of a ReaderCallbacks.Event as a single line.
 */
package o

import com.ixvaza.logger.context.LogElement

internal class ModuleNameLogger(
    private val module: ReaderCallbacks.Event
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        logger.log(module.name)
    }
}
