package com.ixvaza.reader.selderix.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.NormalDevice
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.selderix.hardware.SmartPosConnection

/** "Finds" the reader built into the smart-POS terminal: it is there when its device service binds. */
class SmartPosScannerService(
    private val connection: SmartPosConnection,
    logContextFactory: LogContextFactory,
) : ReaderScannerService {
    private val logContext = logContextFactory.getLogContext("SmartPosScanner", LogLevel.Info, "")
    private val result = MutableLiveData<ScannerResult<ScanData>>(ScannerResult.Idle())
    override val scanResult: LiveData<ScannerResult<ScanData>> get() = result

    private val listener = object : SmartPosConnection.ConnectionListener {
        override fun onConnected(service: SmartPosService) {
            logContext.start("onConnected")
            connection.removeListener(this)
            val device = NormalDevice(DeviceId(DEVICE_ID), DEVICE_ID, DeviceType.SmartPos, DeviceConnectionStrength(0))
            result.postValue(ScannerResult.Success(listOf(ScanData(device, ConnectionInterface.Serial)), false))
        }

        override fun onDisconnected() {
            logContext.start("onDisconnected")
            connection.removeListener(this)
            result.postValue(ScannerResult.Success(emptyList(), false))
        }
    }

    override fun startScanning(timeout: Long) {
        result.postValue(ScannerResult.Success(emptyList(), true))
        connection.addListener(listener)
        connection.connect()
    }

    override fun stopScanning() {
        connection.removeListener(listener)
    }

    private companion object {
        const val DEVICE_ID = "SmartPos"
    }
}
