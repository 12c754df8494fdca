/*
 * Declares a fluent permission flow: chain adds a group and returns a chainer, while state and
 * requestPermissions report progress.
 */
package com.ixvaza.features.utils.permissions

import androidx.lifecycle.LiveData

import com.ixvaza.features.utils.permissions.model.PermissionGroup

import o.ObservableValue

interface PermissionChainer {
    val state: ObservableValue<PermissionState>
    fun chain(group: PermissionGroup): PermissionChainer
    fun requestPermissions(): LiveData<PermissionState>
    fun onPermissionResult(hasPermissions: Boolean)
}
