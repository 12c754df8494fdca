/*
 * Koin definition that builds a BluetoothScannerServiceFactory from the Android context and three
 * dependencies resolved from the same scope.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.utils.permissions.PermissionChecker
import com.ixvaza.reader.scanner.bluetooth.BluetoothScannerServiceFactory
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothScanner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal val BluetoothScannerServiceFactoryDefinition: Scope.(ParametersHolder) -> BluetoothScannerServiceFactory =
    {
        BluetoothScannerServiceFactory(
            androidContext(),
            get<BluetoothScanner>(),
            get<PermissionChecker>(),
            get<LogContextFactory>()
        )
    }
