/*
 * Registers a Koin singleton for the recover-password repository in the root scope. Its lambda
 * resolves a ServiceGenerator from the scope, asks it for a RecoverPasswordNetworkApi, and wraps
 * that API in RecoverPasswordRepositoryImpl. The factory is indexed under the repository type and
 * queued for eager creation when the module is flagged created-at-start. It is then wrapped in a
 * KoinDefinition.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.onboarding.recoverpassword.di

import support.createdAtStart
import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.onboarding.recoverpassword.api.RecoverPasswordNetworkApi
import com.ixvaza.onboarding.recoverpassword.repository.RecoverPasswordRepository
import com.ixvaza.onboarding.recoverpassword.repository.RecoverPasswordRepositoryImpl
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * Because this is Kind.Singleton, the lambda runs once, either on the first lookup or at start if
 * eager, and later lookups return the same repository.
 */
val repositoryModule: Module = Module(false).also { module ->
    val factory = SingleInstanceFactory(
        BeanDefinition<RecoverPasswordRepository>(
            ScopeRegistry.rootScopeQualifier,
            RecoverPasswordRepository::class,
            null,
            { _: ParametersHolder ->
                val serviceGenerator: ServiceGenerator =
                    get(ServiceGenerator::class, null, null)
                // The Java class of the interface is passed here, not the KClass used for the Koin
                // lookup above.
                val api: RecoverPasswordNetworkApi =
                    serviceGenerator.createService(RecoverPasswordNetworkApi::class.java)
                RecoverPasswordRepositoryImpl(api)
            },
            Kind.Singleton,
            emptyList()
        )
    )
    // The definition is handed to the module before the eager check and before KoinDefinition, matching
    // the other modules.
    module.indexPrimaryType(factory)
    // Modules created at start also keep the single instance for eager creation
    if (module.createdAtStart) {
        module.eagerInstances.add(factory)
    }
    // The returned KoinDefinition is not kept.
    KoinDefinition(module, factory)
}
