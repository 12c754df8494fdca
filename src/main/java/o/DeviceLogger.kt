/*
 * When invoked with a log element, logs a Bluetooth device's name and address inside a nested
 * child entry.
 */
package o

import android.bluetooth.BluetoothDevice
import com.ixvaza.logger.context.LogElement

class DeviceLogger(private val device: BluetoothDevice) : (LogElement) -> Unit {
    override fun invoke(it: LogElement) {
        it.withChild {
            log("name: ${device.name}")
            log("address: ${device.address}")
        }
    }
}
