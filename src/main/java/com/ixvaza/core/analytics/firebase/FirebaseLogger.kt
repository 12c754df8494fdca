package com.ixvaza.core.analytics.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.core.analytics.analytics_public.events.Event
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent

/**
 * Sends each event to Firebase Analytics with its parameters. A custom event keeps its own name and a
 * screen view is Firebase's screen_view; no file names the other events, so they are not sent.
 */
internal class FirebaseLogger(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsLogger {

    override fun logEvent(event: Event) {
        val name = when (event) {
            is CustomEvent -> event.name
            is ScreenViewEvent -> FirebaseAnalytics.Event.SCREEN_VIEW
            else -> return
        }
        val params = if (event is CustomEvent) event.params else event.getParamsBundle()
        firebaseAnalytics.logEvent(name, params)
    }
}
