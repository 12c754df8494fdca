/*
 * Declares a Koin module binding BiometricNavigation to its stub, exposed through
 * getNavigationModule.
 */
package com.ixvaza.feature.biometric.stub.koin

import com.ixvaza.feature.biometricPublic.BiometricNavigation
import com.ixvaza.feature.biometricPublic.BiometricNavigationStub
import org.koin.dsl.module

private val navigationModule = module {
    // factory gives each injection a fresh stub instance.
    factory<BiometricNavigation> { BiometricNavigationStub() }
}

fun getNavigationModule() = navigationModule
