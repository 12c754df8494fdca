package o

import com.ixvaza.logger.context.LogElement

// region Logging Helpers

/**
 * Logs the message of a connection error
 */
internal class ConnectionStateLogger(
    private val manager: ConnectionError
) : (LogElement) -> Unit {
    /**
     * Logs only the error's message, not its type; the type drives the handler's branching
     * instead.
     */
    override fun invoke(logger: LogElement) {
        // Log the error message
        val connectionState = manager.message
        logger.log(connectionState)
    }
}
// endregion
