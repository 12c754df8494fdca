package com.ixvaza.featureAnalyticsWebviewEventsFirebase

import android.webkit.JavascriptInterface
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.featureAnalyticsWebviewEventsFirebase.utils.bundleFromJson
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebView
import com.ixvaza.logger.context.LogContextFactory

/**
 * The object a web view exposes to its pages so they can log analytics events: each event's
 * parameters come as a JSON object. The pages reach it under [getTag].
 */
internal class AnalyticsJavaScriptInterface(
    private val analyticsLogger: AnalyticsLogger,
    private val logContextFactory: LogContextFactory
) : AnalyticsWebView {

    @JavascriptInterface
    override fun logEvent(name: String, params: String) {
        analyticsLogger.logEvent(CustomEvent(name, bundleFromJson(params)))
    }

    override fun getTag(): String = TAG

    private companion object {
        const val TAG = "AnalyticsWebInterface"
    }
}
