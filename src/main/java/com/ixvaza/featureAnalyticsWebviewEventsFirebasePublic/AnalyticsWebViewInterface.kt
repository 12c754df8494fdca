/*
 * Lets callers obtain an AnalyticsWebView bridge without knowing its implementation.
 */
package com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic

interface AnalyticsWebViewInterface {
    val analyticsInterface: AnalyticsWebView
}
