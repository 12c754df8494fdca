/*
 * Declares analytics operations: toggling collection, logging named events with Bundle parameters,
 * setting user identity, properties and session timeout, and resetting data.
 */
package com.ixvaza.platformservices.analytics

import android.os.Bundle

interface AnalyticsService {
    fun setAnalyticsCollectionEnabled(enabled: Boolean)
    fun logEvent(name: String, params: Bundle)
    fun setUserId(id: String)
    fun setSessionTimeoutDuration(milliseconds: Long)
    fun setUserProperty(name: String, value: String)
    fun resetAnalyticsData()
}
