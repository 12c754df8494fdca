package com.ixvaza.reader.scanner.bluetooth.scanner

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanSettings
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice

/** Select a reader (job 16): a Bluetooth scan starts once for all its listeners, ends when the last one leaves, and reports only devices with a name and an address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothScannerBaseTest {

    private val calls = mutableListOf<String>()
    private val logs = LogContextFactory(LoggerMemoryBuffer())

    private val scanner = object : BluetoothScannerBase(object : BluetoothService {
        override val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
        override val scanSettings: ScanSettings get() = throw UnsupportedOperationException()
    }, logs) {
        override fun startScan() { calls += "start scan" }
        override fun stopScan() { calls += "stop scan" }
        override fun createLogContext() = logs.getLogContext("scan", LogLevel.Info)
        fun found(device: BluetoothDevice) = notifyDeviceFound(device, -40)
    }

    private fun listener(name: String) = object : BluetoothScanner.BluetoothScannerListener {
        override fun onDeviceFound(device: BluetoothDevice, rssi: Int) { calls += "$name found ${device.name}" }
    }

    @Test
    fun theScanIsSharedByItsListenersAndSkipsNamelessDevices() {
        val selection = listener("selection")
        val payment = listener("payment")
        scanner.start(selection)
        scanner.start(payment)

        val qpos = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also { shadowOf(it).setName("QPOS-1") }
        scanner.found(qpos)
        scanner.found(ShadowBluetoothDevice.newInstance("00:11:22:33:44:66"))

        scanner.stop(selection)
        scanner.stop(payment)
        assertEquals(listOf("start scan", "selection found QPOS-1", "payment found QPOS-1", "stop scan"), calls)
    }
}
