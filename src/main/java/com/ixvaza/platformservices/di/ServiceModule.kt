/*
 * Binds platform-service interfaces to Google Play services and Firebase implementations through a
 * Koin module. Every binding is a factory, so each injection builds a new wrapper object.
 * Arguments passed as get() are resolved by type from the Koin graph at injection time.
 * androidContext() requires Koin to have been started with an Android context.
 */
package com.ixvaza.platformservices.di

import com.ixvaza.platformservices.PlatformServices
import com.ixvaza.platformservices.GmsPlatformServices
import com.ixvaza.platformservices.analytics.AnalyticsService
import com.ixvaza.platformservices.analytics.Event
import com.ixvaza.platformservices.analytics.Param
import com.ixvaza.platformservices.analytics.dynamic_link.DynamicLinkService
import com.ixvaza.platformservices.gms.analytics.GoogleAnalyticsService
import com.ixvaza.platformservices.gms.analytics.GoogleEvent
import com.ixvaza.platformservices.gms.analytics.GoogleParam
import com.ixvaza.platformservices.gms.analytics.dynamic_link.GoogleDynamicLinkService
import com.ixvaza.platformservices.gms.location.GoogleLocationProvider
import com.ixvaza.platformservices.location.LocationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val serviceModule: Module = module {
    // Built from the context given to Koin, with a new client on each resolution.
    factory<FusedLocationProviderClient> {
        LocationServices.getFusedLocationProviderClient(androidContext())
    }

    factory<PlatformServices> {
        GmsPlatformServices(get(), androidContext())
    }

    // If either get() has no matching definition, injection fails at this point rather than when
    // the module loads.
    factory<LocationProvider> {
        GoogleLocationProvider(get(), androidContext(), get())
    }

    factory<DynamicLinkService> {
        GoogleDynamicLinkService(FirebaseDynamicLinks.getInstance(), get())
    }

    // Wraps the Firebase Analytics instance obtained for the Android context.
    factory<AnalyticsService> {
        GoogleAnalyticsService(
            FirebaseAnalytics.getInstance(androidContext())
        )
    }


    // Each injection returns a separate GoogleEvent, so callers never share one event object.
    factory<Event> {
        GoogleEvent()
    }

    factory<Param> {
        GoogleParam()
    }
}
