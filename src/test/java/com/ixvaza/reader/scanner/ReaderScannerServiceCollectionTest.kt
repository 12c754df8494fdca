package com.ixvaza.reader.scanner

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.ScanData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double

/** Select a reader (job 16): the Bluetooth and built-in scanners' results are shown as one: their readers together, scanning while either is, and either's error first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderScannerServiceCollectionTest {

    private class Scanner : ReaderScannerService {
        override val scanResult = MutableLiveData<ScannerResult<ScanData>>(ScannerResult.Idle())
        val calls = mutableListOf<String>()
        override fun startScanning(timeout: Long) { calls += "start $timeout" }
        override fun stopScanning() { calls += "stop" }
    }

    private fun found(mac: String) = ScanData(double(), ConnectionInterface.Bluetooth(mac))

    @Test
    fun theScannersReadersAreShownTogetherAndAnErrorComesFirst() {
        val bluetooth = Scanner()
        val builtIn = Scanner()
        val all = ReaderScannerServiceCollection().apply { addScanner(bluetooth); addScanner(builtIn) }
        all.scanResult.observeForever {}
        assertTrue(all.scanResult.value is ScannerResult.Idle)

        all.startScanning(30_000)
        assertEquals(listOf("start 30000"), bluetooth.calls)
        assertEquals(listOf("start 30000"), builtIn.calls)

        val qpos = found("00:11")
        val smartPos = found("serial")
        bluetooth.scanResult.value = ScannerResult.Success(listOf(qpos), isScanning = true)
        builtIn.scanResult.value = ScannerResult.Success(listOf(smartPos), isScanning = false)
        val both = all.scanResult.value as ScannerResult.Success
        assertEquals(listOf(qpos, smartPos), both.list)
        assertTrue(both.isScanning)

        bluetooth.scanResult.value = ScannerResult.Error(ScannerResult.ErrorType.BluetoothIsOff)
        assertSame(ScannerResult.ErrorType.BluetoothIsOff, (all.scanResult.value as ScannerResult.Error).type)
    }
}
