package com.ixvaza.reader.scanner.bluetooth

import android.content.Context
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.utils.permissions.PermissionChecker
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilter
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothScanner

/** Builds the Bluetooth scanner service of a reader family, which keeps the devices its filter accepts. */
class BluetoothScannerServiceFactory(
    private val applicationContext: Context,
    private val scanner: BluetoothScanner,
    private val permissionChecker: PermissionChecker,
    private val logContextFactory: LogContextFactory,
) {
    fun createBluetoothScannerService(filter: BluetoothDeviceFilter): BluetoothScannerService =
        BluetoothScannerService(applicationContext, scanner, filter, permissionChecker, logContextFactory)
}
