package o

import android.bluetooth.BluetoothDevice
import o.FinancingCostPlanItemBinding as ReaderErrorType

/**
 * Handles an error reported while connecting to the reader.
 *
 * Busy, reset and try-again errors reconnect to the Bluetooth device when the controller allows it;
 * any other error ends the connection attempt.
 */
internal class ConnectErrorHandler(
    private val converter: CardReaderController,
    private val manager: ConnectionError
) : () -> Unit {
    override fun invoke() {
        handleError()
    }

    /**
     * Runs on every invoke; the error is logged before any branch, so a reconnect or failure
     * always has the error message in the log context first.
     */
    fun handleError() {
        val upt = CardReaderController.getLogContext(converter)

        upt.start("onError while connecting",
            ConnectionStateLogger(manager)
        )

        when (manager.type) {
            // Busy waits 400 ms before checking reconnection, giving the reader time to free up;
            // reset and try-again reconnect without waiting.
            ReaderErrorType.DEVICE_BUSY -> {
                CardReaderController.pause(400L)
                // When reconnection is refused, the attempt is ended here rather than retried, so
                // a busy reader cannot loop indefinitely through this handler.
                if (CardReaderController.canReconnect(converter)) {
                    // Resolves the Bluetooth device through the controller's member dispatcher
                    val device = (CardReaderController.dispatch(arrayOf<Any?>(converter),
                        -909414949, 909414961, System.currentTimeMillis().toInt()) as BluetoothDevice?)!!
                    // The !! throws if the dispatcher yields no device, so this path requires a
                    // known device whenever canReconnect is true.
                    converter.connectDevice(device)
                } else {
                    upt.start("onErrorWhileConnecting: Non recoverable error while connecting")
                    CardReaderController.failConnection(converter)
                }
            }

            ReaderErrorType.DEVICE_RESET,
            ReaderErrorType.TRY_AGAIN -> {
                if (CardReaderController.canReconnect(converter)) {
                    // Resolves the Bluetooth device through the controller's member dispatcher
                    val device = (CardReaderController.dispatch(arrayOf<Any?>(converter),
                        -909414949, 909414961, System.currentTimeMillis().toInt()) as BluetoothDevice?)!!
                    converter.connectDevice(device)
                } else {
                    upt.start("non recuperable error onError while connecting")
                    CardReaderController.failConnection(converter)
                }
            }

            // Unknown errors end the attempt without the non-recoverable log line the other
            // failure branches write.
            ReaderErrorType.UNKNOWN -> {
                CardReaderController.failConnection(converter)
            }

            else -> {
                // Every type not listed above ends the connection attempt; adding a recoverable
                // type needs its own branch.
                upt.start("non recuperable error onError while connecting")
                CardReaderController.failConnection(converter)
            }
        }
    }
}
