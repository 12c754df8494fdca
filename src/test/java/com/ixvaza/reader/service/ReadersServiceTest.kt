package com.ixvaza.reader.service

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.NormalDevice
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.swipePinDecider.SwipePinDeciderLastServiceCodeDigit
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.reader.Reader
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.double

/**
 * Select a reader (job 16): the readers service gives one reader per device, found by a scan or remembered from one, of the
 * family that drives its kind; it gives none for a kind no family drives or for a remembered device no scan has found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadersServiceTest {

    private val scan = MutableLiveData<ScannerResult<ScanData>>(ScannerResult.Idle())
    private val magicPosFamily = double<HardwareReaderFactory> { name, args ->
        if (name == "canCreateHardwareReader") (args[0] as Device).type == DeviceType.MagicPos else double<com.ixvaza.reader.hardware.HardwareReader>()
    }
    private val service = ReadersService.Builder()
        .addReader(magicPosFamily, double<ReaderScannerService> { name, _ -> if (name == "getScanResult") scan else Unit })
        .build(SwipePinDeciderLastServiceCodeDigit(), LogContextFactory(LoggerMemoryBuffer()))

    private fun device(mac: String, type: DeviceType = DeviceType.MagicPos) =
        NormalDevice(DeviceId(mac), "MPOS-$mac", type, DeviceConnectionStrength(-40))
    private fun found(device: Device) = ScanData(device, ConnectionInterface.Bluetooth(device.name))
    private fun readerOf(device: Device) = (service.getReader(device).value as Operation.Success).value
    private fun errorOf(device: Device) = (service.getReader(device).value as Operation.Error).error

    @Test
    fun aDeviceGetsOneReaderFromItsFamilyAndARememberedOneOnlyOnceAScanFoundIt() {
        service.scanResult.observeForever {}
        val scanned = found(device("00:11"))
        val reader: Reader = readerOf(scanned)
        assertSame(reader, readerOf(device("00:11")))
        assertNotSame(reader, readerOf(found(device("00:22"))))

        assertTrue(errorOf(found(device("00:33", DeviceType.Qpos))) is ReaderServiceError.DeviceNotSupported)
        val remembered = device("00:44")
        assertTrue(errorOf(remembered) is ReaderServiceError.DeviceNotFound)
        scan.value = ScannerResult.Success(listOf(found(device("00:44"))), isScanning = false)
        readerOf(remembered)
    }
}
