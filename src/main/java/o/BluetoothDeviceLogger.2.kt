package o

import android.bluetooth.BluetoothDevice
import com.ixvaza.logger.context.LogElement
import kotlin.jvm.functions.Function1

/**
 * Logs the Bluetooth device to the given log element.
 *
 * @param device device to log
 */
internal class BluetoothDeviceLogger
    (private val device: BluetoothDevice?) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logDevice(element)
    }

    fun logDevice(element: LogElement) {
        // A null device formats as "null". Otherwise the line shows the device's toString.
        element.log(String.format("BluetoothDevice: %s", device))
    }
}
