/*
 * Places the name and address lines from BluetoothLogger under a child of the given element.
 */
package reader

import android.bluetooth.BluetoothDevice
import com.ixvaza.logger.context.LogElement

internal class BluetoothSection(
    private val device: BluetoothDevice
) : ((LogElement) -> Unit) {
    override fun invoke(logElement: LogElement) {
        logElement.withChild(BluetoothLogger(device))
    }
}
