/*
 * Same shape as the splash contract: overrides inherit the null Bundle default and cannot
 * redeclare it.
 */
package com.ixvaza.feature.activityNavigation.navigation

import android.os.Bundle
import o.IntentBuilder

interface HomeActivityNavigation {
    fun getHomeIntent(data: Bundle? = null): IntentBuilder
}
