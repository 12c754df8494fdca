/*
 * Applies an analytics user property by passing its name and value unchanged to the injected
 * FirebaseAnalytics instance, which does the recording.
 */
package com.ixvaza.core.analytics.firebase

import com.ixvaza.core.analytics.analytics_public.AnalyticsUserProperty
import com.ixvaza.core.analytics.analytics_public.AnalyticsUserPropertySetter
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseUserProperty(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsUserPropertySetter {

    override fun setUserProperty(property: AnalyticsUserProperty) {
        firebaseAnalytics.setUserProperty(property.getName(), property.getValue())
    }
}
