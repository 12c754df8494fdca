/*
 * Registers a Koin singleton for the recover-password service in the root scope. Its lambda
 * resolves an AuthService, a RecoverPasswordRepository and a CoroutineScope from the same scope
 * and passes them to RecoverPasswordServiceImpl. The factory is indexed under the service type and
 * queued for eager creation when the module is created at start.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.onboarding.recoverpassword.di

import support.createdAtStart
import com.ixvaza.onboarding.recoverpassword.repository.RecoverPasswordRepository
import com.ixvaza.onboarding.recoverpassword.service.RecoverPasswordService
import com.ixvaza.onboarding.recoverpassword.service.RecoverPasswordServiceImpl
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import org.koin.core.module.Module

val serviceModule: Module = Module(false).also { module ->
    val factory = SingleInstanceFactory(
        BeanDefinition<RecoverPasswordService>(
            ScopeRegistry.rootScopeQualifier,
            RecoverPasswordService::class,
            null,
            { _: ParametersHolder ->
                val authService: AuthService =
                    get(AuthService::class, null, null)
                // This lookup ties creating the service to the repository singleton, so
                // repositoryModule must be loaded too, as RecoverPasswordModuleProvider does.
                val repository: RecoverPasswordRepository =
                    get(RecoverPasswordRepository::class, null, null)
                // Some loaded module must define a CoroutineScope, or this get fails when the
                // service is first built.
                val coroutineScope: CoroutineScope =
                    get(CoroutineScope::class, null, null)
                // The arguments follow the constructor order: auth service, repository, then
                // scope.
                RecoverPasswordServiceImpl(
                    authService,
                    repository,
                    coroutineScope
                )
            },
            Kind.Singleton,
            emptyList()
        )
    )
    // Indexing under RecoverPasswordService is what lets a get for that type find this factory.
    module.indexPrimaryType(factory)
    // Modules created at start also keep the single instance for eager creation
    if (module.createdAtStart) {
        module.eagerInstances.add(factory)
    }
    KoinDefinition(module, factory)
}
