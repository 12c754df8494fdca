/*
 * Models platform status as one of four fixed states, or an error carrying its exception.
 */
package com.ixvaza.platformservices.common

sealed class PlatformStatus {
    object OK : PlatformStatus()
    object Outdated : PlatformStatus()
    object Disabled : PlatformStatus()
    object InvalidState : PlatformStatus()
    class Error(val exception: Exception) : PlatformStatus()
}
