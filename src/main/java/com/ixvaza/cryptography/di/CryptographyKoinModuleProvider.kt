/*
 * Builds a Koin module that binds Storage to a SecureStorage created from the Android context;
 * factory scope gives every injection a fresh instance.
 */
package com.ixvaza.cryptography.di

import com.ixvaza.cps.others.io.Storage
import com.ixvaza.cps.others.io.secure.SecureStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides the Koin module for the cryptography feature.
 */
object CryptographyKoinModuleProvider {
    fun create(): Module = module {
        factory<Storage> { SecureStorage(androidContext()) }
    }
}
