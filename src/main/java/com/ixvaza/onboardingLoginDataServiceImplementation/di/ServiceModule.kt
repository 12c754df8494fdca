/*
 * Declares the Koin module that binds LoginDataService to one LoginDataServiceImplementation,
 * whose dependencies are resolved from the Koin graph; getServiceModule exposes it to the module
 * provider.
 */
package com.ixvaza.onboardingLoginDataServiceImplementation.di

import android.os.Handler
import android.os.Looper
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServiceImplementation.service.LoginDataServiceImplementation
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.LegacyLoginRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import com.model.ixvaza.config.AppConfiguration
import o.CacheUpdater
import o.EventTracker
import o.ItemListListener
import o.StorageHandle
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With createdAtStart false, the service is built lazily on its first lookup, not when Koin
 * starts.
 */
private val serviceModule: Module = module(createdAtStart = false) {
    single<LoginDataService> {
        // Only the hasTaxSettingsApi flag is taken from AppConfiguration, read once when the
        // singleton is built; the Handler posts work to the main thread.
        LoginDataServiceImplementation(
            get<AuthService>(),
            get<StorageHandle>(),
            get<LegacyLoginRepository>(),
            get<ItemListListener>(),
            get<SubsidiaryRepository>(),
            get<CacheUpdater>(),
            get<AppConfiguration>().hasTaxSettingsApi,
            Handler(Looper.getMainLooper()),
            get<EventTracker>(),
        )
    }
}

fun getServiceModule(): Module = serviceModule
