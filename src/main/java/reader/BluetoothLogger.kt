/*
 * Logs a Bluetooth device's name and then its address as two lines on the given log element.
 */
package reader

import android.bluetooth.BluetoothDevice
import com.ixvaza.logger.context.LogElement

internal class BluetoothLogger(
    private val device: BluetoothDevice
) : ((com.ixvaza.logger.context.LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        logElement.log("BT name: ${device.name}")
        logElement.log("BT address: ${device.address}")
    }
}
