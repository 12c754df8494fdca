package o

import android.bluetooth.BluetoothDevice
import com.ixvaza.logger.context.LogElement

/**
 * Logs the Bluetooth device to the given log element.
 *
 * @param device device to log
 */
internal class BluetoothDeviceLogger(
    private val device: BluetoothDevice?
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        logDevice(logger)
    }

    fun logDevice(element: LogElement) {
        // Uses the device's toString, so what appears depends on BluetoothDevice's own formatting;
        // a null device formats as "null".
        val message = String.format("BluetoothDevice: %s", device)
        element.log(message)
    }
}
