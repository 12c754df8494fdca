/*
 * Supplies the WebView analytics bridge: each read of analyticsInterface builds a fresh
 * AnalyticsJavaScriptInterface from the injected logger and log-context factory, so two reads give
 * two separate instances.
 */
package com.ixvaza.featureAnalyticsWebviewEventsFirebase

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebView
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebViewInterface
import com.ixvaza.logger.context.LogContextFactory

class GetAnalyticsWebViewInterface(
    val analyticsLogger: AnalyticsLogger,
    val logContextFactory: LogContextFactory
) : AnalyticsWebViewInterface {

    override val analyticsInterface: AnalyticsWebView
        get() = AnalyticsJavaScriptInterface(analyticsLogger, logContextFactory)

}
