/*
 * Binds a notification processor built from the Android context into a Koin module.
 */
package com.ixvaza.feature.notificationManager.koin

import com.ixvaza.feature.notificationManager.service.NotificationProcessor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

private val serviceModule = module {
    // single keeps one shared processor for the whole Koin container, and androidContext needs
    // Koin started with an Android context.
    single {
        NotificationProcessor(androidContext())
    }
}

fun getServiceModule() = serviceModule
