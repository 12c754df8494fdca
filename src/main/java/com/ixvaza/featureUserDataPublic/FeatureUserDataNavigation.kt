package com.ixvaza.featureUserDataPublic

import o.IntentBuilder

/**
 * Public entry to the user data screen: callers build the intent without naming the activity.
 */
interface FeatureUserDataNavigation {
    fun getUserDataIntent(): IntentBuilder
}
