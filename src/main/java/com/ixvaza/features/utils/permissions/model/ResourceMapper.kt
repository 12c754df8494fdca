package com.ixvaza.features.utils.permissions.model

import android.Manifest

/**
 * Picks the dialog texts for a request: the Bluetooth ones when it asks for a Bluetooth permission,
 * the location ones otherwise (the only two sets of texts the app has).
 */
object ResourceMapper {
    private val bluetoothPermissions = setOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT
    )

    fun getResources(permissions: List<String>): PermissionResources =
        if (permissions.any { it in bluetoothPermissions }) BluetoothPermissionResources else LocationPermissionResources
}
