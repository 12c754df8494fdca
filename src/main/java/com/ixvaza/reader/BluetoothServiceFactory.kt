package com.ixvaza.reader

import com.ixvaza.reader.scanner.bluetooth.scanner.AndroidBluetoothService
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothService
import support.ParametersHolder
import support.Scope

internal object BluetoothServiceFactory : (Scope, ParametersHolder) -> BluetoothService {
    override fun invoke(scoped: Scope, resource: ParametersHolder): AndroidBluetoothService =
        AndroidBluetoothService()
}
