package o

import android.bluetooth.BluetoothDevice
import com.ixvaza.logger.context.LogElement

internal class BluetoothDeviceLogger(
    private val device: BluetoothDevice
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // Uses the device's toString, so what appears depends on BluetoothDevice's own formatting.
        val message = String.format("BluetoothDevice: %s", device)
        logger.log(message)
    }
}
