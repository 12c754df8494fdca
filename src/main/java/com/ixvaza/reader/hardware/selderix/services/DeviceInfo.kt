/*
 * Read-only device identity and version values. Getters marked @Throws(RemoteException) declare
 * that exception to Java callers, so reading them may fail across a remote call. Kotlin callers
 * are not forced to catch it.
 */
package com.ixvaza.reader.hardware.selderix.services

import android.os.RemoteException

interface DeviceInfo {
    val serialNo: String
    val hardwareVersion: String
    val firmwareVersion: String
    val androidOSVersion: String
    @get:Throws(RemoteException::class)
    val androidKernelVersion: String
    @get:Throws(RemoteException::class)
    val romVersion: String
    @get:Throws(RemoteException::class)
    val manufacture: String
    @get:Throws(RemoteException::class)
    val model: String
    @get:Throws(RemoteException::class)
    val imei: String
    /**
     * imsi, iccId, serialNo and the version getters above declare no RemoteException.
     */
    val imsi: String
    val iccId: String
    @get:Throws(RemoteException::class)
    val isOnDock: Boolean
}
