/*
 * Binds both biometric service interfaces to Stub classes as Koin singletons.
 */
package com.ixvaza.onboarding.biometric.hardware.di

import com.ixvaza.onboarding.biometric.hardware.service.BiometricLoginService
import com.ixvaza.onboarding.biometric.hardware.service.StubBiometricUtil
import com.ixvaza.onboarding.biometric.hardware.service.StubLoginBiometricService
import com.ixvaza.onboarding.biometric.hardware.util.BiometricUtil
import org.koin.dsl.module

val serviceModule = module {
    // single builds one instance on first request and hands that same instance to every later
    // caller.
    single<BiometricLoginService> { StubLoginBiometricService() }
    single<BiometricUtil> { StubBiometricUtil() }
}
