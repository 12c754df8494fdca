/*
 * Koin definition lambda that constructs a BluetoothDeviceFilterPrefixFactory with no arguments,
 * ignoring both the scope and the passed ParametersHolder.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilterPrefixFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BluetoothDeviceFilterPrefixFactoryDefinition: Scope.(ParametersHolder) -> BluetoothDeviceFilterPrefixFactory = {
    BluetoothDeviceFilterPrefixFactory()
}
