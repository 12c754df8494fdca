/*
 * Turns a reader error into either a retry, a scheduled recovery or a failure on the connection
 * handler. After whichever branch runs, it calls onErrorHandled. Retryable errors share the
 * handler's retry counter. Unknown and unlisted error types clean up and report a connection error
 * without retrying.
 */
package o

private class OnErrorHandler(
    private val converter: ReaderConnectionHandler,
    private val onError: ReaderError
) : () -> Unit {
    override fun invoke() {
        when {
            // This branch is checked first, so a device reset while connected is logged and
            // handled here and never reaches the retry branch below.
            converter.isConnected() && onError.type == ReaderErrorType.DEVICE_RESET -> {
                converter.logContext.start("onError while connected") {
                    val error = onError.message
                    log(error)
                }
                converter.handleResetWhileConnected()
            }
            onError.type == ReaderErrorType.TRY_AGAIN || onError.type == ReaderErrorType.DEVICE_RESET -> {
                if(converter.canRetry()) {
                    converter.retryCount += 1
                    when {
                        // For example, from 0 the first two errors raise the counter to 1 and 2
                        // and retry. The third raises it to 3, so it resets to 0 and schedules
                        // recovery instead.
                        converter.retryCount < 3 ->  converter.retryConnection()
                        else -> {
                            converter.retryCount = 0
                            converter.scheduleRecovery()
                        }
                    }
                } else {
                    converter.cleanUp()
                    converter.failConnection()
                }
            }
            onError.type == ReaderErrorType.DEVICE_BUSY -> {
                // A busy error waits first, then follows the same retry-or-recovery logic as reset
                // and try-again errors.
                ReaderConnectionHandler.pause(400)
                if(converter.canRetry()) {
                    converter.retryCount += 1
                    when {
                        converter.retryCount < 3 ->  converter.retryConnection()
                        else -> {
                            converter.retryCount = 0
                            converter.scheduleRecovery()
                        }
                    }
                } else {
                    converter.cleanUp()
                    converter.failConnection()
                }
            }
            onError.type == ReaderErrorType.UNKNOWN -> {
                converter.cleanUp()
                converter.logContext.start("OnError: Non recoverable error while connected")
                converter.notifyConnectionError()
            }
            else -> {
                converter.cleanUp()
                converter.logContext.start("OnError: Unknown error")
                converter.notifyConnectionError()
            }
        }
        converter.onErrorHandled()
    }
}
