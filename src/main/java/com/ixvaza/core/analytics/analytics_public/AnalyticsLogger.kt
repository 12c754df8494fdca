/*
 * Contract for receivers that accept analytics Event objects through logEvent.
 */
package com.ixvaza.core.analytics.analytics_public

import com.ixvaza.core.analytics.analytics_public.events.Event

interface AnalyticsLogger{
    fun logEvent(event: Event)
}
