package com.ixvaza.core.analytics.analytics_public.events

import com.ixvaza.core.analytics.analytics_public.AnalyticsUserProperty

/**
 * A user property given by name and value.
 */
class CustomUserProperty(private val name: String, private val value: String) : AnalyticsUserProperty {
    override fun getName(): String = name

    override fun getValue(): String = value
}
