package com.ixvaza.reader.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.reader.ContextProvider
import com.ixvaza.reader.reader.MposReader
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.reader.StateHandler
import com.ixvaza.reader.reader.SwipePinDecider
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.scanner.ReaderScannerServiceCollection

/**
 * The readers of every installed reader family: their scanners' results together, and one reader
 * per found device.
 */
class ReadersService private constructor(
    private val factories: List<HardwareReaderFactory>,
    private val scanner: ReaderScannerServiceCollection,
    private val swipePinDecider: SwipePinDecider,
    private val logContextFactory: LogContextFactory,
) {
    private val readers = mutableMapOf<DeviceId, Reader>()

    /** The devices the installed scanners have found. */
    val scanResult: LiveData<ScannerResult<ScanData>> get() = scanner.scanResult

    fun startScanning(timeout: Long) = scanner.startScanning(timeout)

    fun stopScanning() = scanner.stopScanning()

    /** The reader of a device the scanners found; the same reader each time for the same device. */
    fun getReader(device: Device): LiveData<Operation<ReaderServiceError, Reader>> {
        readers[device.id]?.let { return MutableLiveData(Operation.Success(it)) }
        val factory = factories.firstOrNull { it.canCreateHardwareReader(device) }
            ?: return MutableLiveData(Operation.Error(ReaderServiceError.DeviceNotSupported(device)))
        val scanData = device as? ScanData ?: lastScanned().firstOrNull { it.id == device.id }
            ?: return MutableLiveData(Operation.Error(ReaderServiceError.DeviceNotFound(device)))
        val logContext = logContextFactory.getLogContext(device.name, LogLevel.Info)
        val reader = MposReader(
            StateHandler(device, scanData, factory.createHardwareReader(device), swipePinDecider),
            ContextProvider(logContext)
        )
        readers[device.id] = reader
        return MutableLiveData(Operation.Success(reader))
    }

    private fun lastScanned(): List<ScanData> =
        (scanner.scanResult.value as? ScannerResult.Success<ScanData>)?.list.orEmpty()

    /** Each reader family adds its reader factory and its scanner before the service is built. */
    class Builder {
        private val factories = mutableListOf<HardwareReaderFactory>()
        private val scanner = ReaderScannerServiceCollection()

        fun addReader(factory: HardwareReaderFactory, scannerService: ReaderScannerService): Builder {
            factories += factory
            scanner.addScanner(scannerService)
            return this
        }

        fun build(swipePinDecider: SwipePinDecider, logContextFactory: LogContextFactory): ReadersService =
            ReadersService(factories.toList(), scanner, swipePinDecider, logContextFactory)
    }
}
