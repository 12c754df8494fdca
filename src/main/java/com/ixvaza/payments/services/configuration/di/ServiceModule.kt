/*
 * Registers a Koin factory that builds a new ConfigService each time a TransactionConfigService is
 * requested, resolving its auth service, repository and coroutine scope from the container.
 */
package com.ixvaza.payments.services.configuration.di

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.configuration.repository.ConfigRepositoryApi
import com.ixvaza.payments.services.configuration.repository.TransactionConfigRepository
import com.ixvaza.payments.services.configuration.service.ConfigService
import com.ixvaza.payments.services.configuration.service.TransactionConfigService
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

val serviceModule = module {
    factory<TransactionConfigService> {
        // Whatever is bound as ConfigRepositoryApi must be a TransactionConfigRepository, or this
        // cast throws ClassCastException when the service is resolved.
        ConfigService(
            get<AuthService>(),
            get<ConfigRepositoryApi>() as TransactionConfigRepository,
            get<CoroutineScope>()
        )
    }

}
