package com.ixvaza.platformservices.gms.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvaza.platformservices.analytics.AnalyticsService

/**
 * The analytics service on Firebase Analytics.
 */
class GoogleAnalyticsService(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsService {
    override fun setAnalyticsCollectionEnabled(enabled: Boolean) = firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)

    override fun logEvent(name: String, params: Bundle) = firebaseAnalytics.logEvent(name, params)

    override fun setUserId(id: String) = firebaseAnalytics.setUserId(id)

    override fun setSessionTimeoutDuration(milliseconds: Long) = firebaseAnalytics.setSessionTimeoutDuration(milliseconds)

    override fun setUserProperty(name: String, value: String) = firebaseAnalytics.setUserProperty(name, value)

    override fun resetAnalyticsData() = firebaseAnalytics.resetAnalyticsData()
}
