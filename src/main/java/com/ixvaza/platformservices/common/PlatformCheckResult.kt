/*
 * Models a check outcome as ready, needing a resolution Intent, or failing with an exception.
 */
package com.ixvaza.platformservices.common

import android.content.Intent

sealed class PlatformCheckResult{
    class ActionRequired(val resolutionIntent: Intent): PlatformCheckResult()
    object Ready: PlatformCheckResult()
    class Error(val exception: Exception): PlatformCheckResult()
}
