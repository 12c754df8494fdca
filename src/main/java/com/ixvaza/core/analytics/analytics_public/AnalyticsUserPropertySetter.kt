/*
 * Contract for receivers that record an AnalyticsUserProperty passed to setUserProperty.
 */
package com.ixvaza.core.analytics.analytics_public

interface AnalyticsUserPropertySetter {
    fun setUserProperty(userProperty: AnalyticsUserProperty)
}
