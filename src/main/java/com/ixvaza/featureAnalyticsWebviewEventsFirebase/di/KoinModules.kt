/*
 * Registers the analytics WebView binding with Koin.
 */
package com.ixvaza.featureAnalyticsWebviewEventsFirebase.di

import com.ixvaza.featureAnalyticsWebviewEventsFirebase.GetAnalyticsWebViewInterface
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebViewInterface
import org.koin.dsl.module

val serviceModule = module {
    // A factory rather than a single, so every injection of AnalyticsWebViewInterface builds a new
    // GetAnalyticsWebViewInterface, with its logger and log-context factory taken from the graph.
    factory<AnalyticsWebViewInterface> {
        GetAnalyticsWebViewInterface(
            analyticsLogger = get(),
            logContextFactory = get()
        )
    }
}
