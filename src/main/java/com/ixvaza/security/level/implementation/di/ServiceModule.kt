/*
 * Koin module that registers the service and presentation types as factories, so each request
 * builds a new object. The critical-operations service depends on the repository from
 * repositoryModule, so both modules must be loaded together. The resolver then combines that
 * service with the phone store. Its ContextDispatcher is not in the container, so callers must
 * supply it through parametersOf.
 */
package com.ixvaza.security.level.implementation.di

import com.ixvaza.onboarding.biometric.hardware.navigation.OnBoardingBiometricHardwareNavigation
import com.ixvaza.onboarding.otp.navigation.ValidateOTPNavigation
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.security.level.implementation.BiometricsResolverImpl
import com.ixvaza.security.level.implementation.presentation.ContextDispatcherBuilderImpl
import com.ixvaza.security.level.implementation.repository.BiometricCriticalOperationRepository
import com.ixvaza.security.level.implementation.repository.BiometricsPhoneStore
import com.ixvaza.security.level.implementation.service.BiometricCriticalOperationServiceImplementation
import com.ixvaza.security.level.presentation.ContextDispatcher
import com.ixvaza.security.level.presentation.ContextDispatcherBuilder
import com.ixvaza.security.level.service.BiometricCriticalOperationsService
import com.ixvaza.security.level.service.BiometricsResolver
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

val serviceModule = module {

    factory<BiometricCriticalOperationsService> {
        // AuthService and CoroutineScope come from other modules; the scope's lifetime belongs to
        // whoever registers it, not to this service.
        BiometricCriticalOperationServiceImplementation(
            authService = get<AuthService>(),
            repository = get<BiometricCriticalOperationRepository>(),
            scope = get<CoroutineScope>()
        )
    }
    factory<ContextDispatcherBuilder> {
        // Both navigation dependencies must be registered by modules loaded alongside this one, or
        // this factory fails when resolved.
        ContextDispatcherBuilderImpl(
            validateOTPNavigation = get<ValidateOTPNavigation>(),
            biometricHardwareNavigation = get<OnBoardingBiometricHardwareNavigation>()
        )
    }
    // The dispatcher is passed in as the first injection parameter.
    factory<BiometricsResolver> { (contextDispatcher: ContextDispatcher) ->
        BiometricsResolverImpl(
            contextDispatcher = contextDispatcher,
            phoneStore = get<BiometricsPhoneStore>(),
            criticalOperations = get<BiometricCriticalOperationsService>()
        )
    }
}
