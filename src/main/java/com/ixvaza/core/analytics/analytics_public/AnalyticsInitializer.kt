/*
 * Contract for components that run their setup when initialize is called.
 */
package com.ixvaza.core.analytics.analytics_public

interface AnalyticsInitializer{
    fun initialize()
}
