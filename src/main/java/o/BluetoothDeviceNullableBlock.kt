/*
 * Logs a possibly null Bluetooth device under one nested child element. When the device is present
 * it logs its name and address; otherwise it logs the single line null.
 */
package o

import android.bluetooth.BluetoothDevice

import com.ixvaza.logger.context.LogElement

private class BluetoothDeviceNullableBlock(private val bluetoothDevice: BluetoothDevice?) :
    (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild {
            if (bluetoothDevice != null) {
                log("BT name: ${bluetoothDevice.name}")
                log("BT address: ${bluetoothDevice.address}")
            } else {
                log("null")
            }
        }
    }
}
