/*
 * Creates the Koin-registered BluetoothService by returning a new AndroidBluetoothService for each
 * call, with no scope lookups or parameters used.
 */
package com.ixvaza.reader

import com.ixvaza.reader.scanner.bluetooth.scanner.AndroidBluetoothService
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BluetoothServiceFactory : (Scope, ParametersHolder) -> BluetoothService {
    override fun invoke(scoped: Scope, resource: ParametersHolder): AndroidBluetoothService =
        AndroidBluetoothService()
}
