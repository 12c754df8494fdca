/*
 * A user property whose name and value are both exposed as strings.
 */
package com.ixvaza.core.analytics.analytics_public

interface AnalyticsUserProperty {
    fun getName(): String
    fun getValue(): String
}
