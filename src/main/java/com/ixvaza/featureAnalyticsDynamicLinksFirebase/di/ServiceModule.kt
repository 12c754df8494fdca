package com.ixvaza.featureAnalyticsDynamicLinksFirebase.di

import com.ixvaza.featureAnalyticsDynamicLinksFirebase.FirebaseDynamicLinkHandler
import com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic.DynamicLinkHandler
import com.ixvaza.platformservices.analytics.dynamic_link.DynamicLinkService
import common.DynamicLinkRequest
import common.NavigationTarget
import org.koin.core.module.Module
import org.koin.dsl.module

val serviceModule: Module = module(createdAtStart = false) {
    // A single shared handler is built lazily on first request, and it needs DynamicLinkService
    // registered in another module.
    single<DynamicLinkHandler> { get<DynamicLinkService>().run { FirebaseDynamicLinkHandler(this) } }
    // Where a dynamic link leads once the splash is gone: one target for the app, built with the request the splash
    // hands in (none at the start) and keeping the last routed request for the screen that opens next.
    single { parameters -> NavigationTarget.Default(parameters.getOrNull<DynamicLinkRequest>()) }
}
