/*
 * Koin module that registers the repository layer as factories, so each injection gets a fresh
 * instance. The critical-operation repository is built from the Android context and a
 * BiometricUtil resolved from the container; the phone store wraps a disk-backed store on that
 * context.
 */
package com.ixvaza.security.level.implementation.di

import com.ixvaza.onboarding.biometric.hardware.util.BiometricUtil
import com.ixvaza.repository.core.disk.DiskIOPhoneStore
import com.ixvaza.security.level.implementation.repository.BiometricCriticalOperationRepository
import com.ixvaza.security.level.implementation.repository.BiometricCriticalOperationRepositoryApi
import com.ixvaza.security.level.implementation.repository.BiometricsPhoneStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {
    factory<BiometricCriticalOperationRepository> {
        // BiometricUtil is not declared here, so resolving this factory fails unless another
        // loaded module provides it.
        BiometricCriticalOperationRepositoryApi(androidContext(),get<BiometricUtil>())
    }

    factory<BiometricsPhoneStore> {
        BiometricsPhoneStore(DiskIOPhoneStore(context = androidContext()))
    }
}
