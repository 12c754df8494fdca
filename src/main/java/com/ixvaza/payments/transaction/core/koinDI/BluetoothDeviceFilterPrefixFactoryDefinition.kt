package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilterPrefixFactory
import o.ParametersHolder
import o.ServiceScope

/**
 * Each resolution creates a new filter prefix factory with no dependencies.
 */
internal val BluetoothDeviceFilterPrefixFactoryDefinition: ServiceScope.(ParametersHolder) -> BluetoothDeviceFilterPrefixFactory = {
    BluetoothDeviceFilterPrefixFactory()
}
