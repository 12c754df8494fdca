/*
 * Declares one method that returns an IntentBuilder; callers may omit the Bundle, which then
 * defaults to null.
 */
package com.ixvaza.feature.activityNavigation.navigation

import android.os.Bundle
import o.IntentBuilder

interface ActivityNavigation {
    fun getSplashIntent(data: Bundle? = null): IntentBuilder
}
