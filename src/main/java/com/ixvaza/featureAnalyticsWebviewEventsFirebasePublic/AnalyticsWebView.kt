/*
 * Contract for the page-facing bridge; only logEvent is marked callable from JavaScript.
 */
package com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic

import android.webkit.JavascriptInterface

interface AnalyticsWebView {

    @JavascriptInterface
    fun logEvent(name: String, params: String)

    fun getTag() : String
}
