/*
 * Adds the navigation, repository and service definitions to the running Koin context, then calls
 * the storage module's init.
 */
package com.ixvaza.onboarding.biometric.hardware.config

import com.ixvaza.onboarding.biometric.hardware.di.navigationModule
import com.ixvaza.onboarding.biometric.hardware.di.repositoryModule
import com.ixvaza.onboarding.biometric.hardware.di.serviceModule
import com.ixvaza.storage.di.DefaultStorageModule
import org.koin.core.context.loadKoinModules

object BiometricHardwareFeature {

    fun init() {
        // Koin must already be started here, because loadKoinModules only adds definitions to an
        // existing context.
        loadKoinModules(
            listOf(
                navigationModule,
                repositoryModule,
                serviceModule
            )
        )
        DefaultStorageModule.init()
    }
}
