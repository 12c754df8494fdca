/*
 * Registers the installments service in a Koin module as a singleton built by
 * ServiceModuleFactory. It is bound to the root scope qualifier, with no name qualifier and no
 * secondary types.
 */
package com.ixvaza.payments.services.installmentsImplementation.di

import com.ixvaza.payments.services.installmentsPublic.service.InstallmentsService
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeRegistration
import org.koin.core.instance.SingleInstanceFactory
import support.createdAtStart
import support.eagerFactories
import support.registerFactory

internal object ServiceModuleSetup : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The factory object is itself the definition lambda, so every instance comes from
        // ServiceModuleFactory.invoke.
        val definition: (Scope, ParametersHolder) -> InstallmentsService = ServiceModuleFactory
        val scopeQualifier: Qualifier = ScopeRegistration.rootQualifier
        val instanceDefinition = BeanDefinition(
            scopeQualifier,
            InstallmentsService::class,
            null,
            definition,
            Kind.Singleton,
            emptyList()
        )
        // SingleInstanceFactory builds the instance on the first request and returns that same
        // instance afterward.
        val factory = SingleInstanceFactory(instanceDefinition)
        module.registerFactory(factory)
        // Modules created at start also keep the factory for eager creation.
        if (module.createdAtStart) {
            module.eagerFactories.add(factory)
        }
        // The KoinDefinition is built but not returned, so callers get no definition to chain
        // further options on.
        KoinDefinition(module, factory)
    }
}
