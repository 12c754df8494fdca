/*
 * Analytics initializer whose initialize call does nothing, so no setup happens here.
 */
package com.ixvaza.core.analytics.firebase

import com.ixvaza.core.analytics.analytics_public.AnalyticsInitializer

class FirebaseInitializer : AnalyticsInitializer {
    override fun initialize() {}
}
