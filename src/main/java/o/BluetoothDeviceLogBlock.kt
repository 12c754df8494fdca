/*
 * Logs a Bluetooth device's name and address as two lines nested one level below the log element
 * it is invoked on.
 */
package o

import android.bluetooth.BluetoothDevice

import com.ixvaza.logger.context.LogElement

private class BluetoothDeviceLogBlock(private val device: BluetoothDevice) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild {
            log("BT name: ${device.name}")
            log("BT address: ${device.address}")
        }
    }
}
