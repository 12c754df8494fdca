/*
 * Declares what a platform implementation must provide: initialisation against an Activity, a
 * security provider check, observable status and a platform name.
 */
package com.ixvaza.platformservices

import android.app.Activity

import androidx.lifecycle.LiveData

import com.ixvaza.platformservices.common.PlatformCheckResult
import com.ixvaza.platformservices.common.PlatformStatus

interface PlatformServices {
    fun init(activity: Activity): LiveData<PlatformStatus>
    fun securityProviderCheck(activity: Activity): LiveData<PlatformCheckResult>
    val status: LiveData<PlatformStatus>
    val PLATFORM_NAME: String
}
