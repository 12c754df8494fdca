package com.ixvaza.features.utils.permissions.model

import android.Manifest

/**
 * The permissions a feature asks for together, and how they depend on the API level.
 */
sealed class PermissionGroup(val permissions: Array<String>, val apiCheck: ApiCheck) {
    object Camera : PermissionGroup(arrayOf(Manifest.permission.CAMERA), ApiCheck.None)

    object Gallery : PermissionGroup(
        emptyArray(),
        ApiCheck.ApiDiffer(
            33,
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        )
    )

    object Bluetooth : PermissionGroup(
        emptyArray(),
        ApiCheck.ApiDiffer(
            31,
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        )
    )

    object Location : PermissionGroup(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        ApiCheck.None
    )

    object Notifications : PermissionGroup(arrayOf(Manifest.permission.POST_NOTIFICATIONS), ApiCheck.OverApi(33))
}
