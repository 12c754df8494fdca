/*
 * Pauses for 400, then resets the handler's connection state and restarts its reader session, in
 * that order.
 */
package o

private class DelayedResetAction(private val converter: ReaderConnectionHandler) : () -> Unit {
    override fun invoke() {
        ReaderConnectionHandler.pause(400)
        converter.resetConnectionState()
        converter.readerSession.restart()
    }
}
