package com.ixvaza.payments.services.installmentsImplementation.di

import com.ixvaza.payments.services.installmentsPublic.service.InstallmentsService
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier as DefinitionQualifier
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.definition.BeanDefinition as InstanceDefinition
import org.koin.core.definition.KoinDefinition as ModuleDefinition
import support.RootScopeQualifier as ScopeRegistration
import org.koin.core.instance.SingleInstanceFactory as SingleFactory
import support.createdAtStart
import support.eagerFactories
import support.registerFactory

internal object ServiceModuleSetup : (DependencyModule) -> Unit {
    override fun invoke(module: DependencyModule) {
        val definition: (DependencyScope, DefinitionParameters) -> InstallmentsService = ServiceModuleFactory
        val scopeQualifier: DefinitionQualifier = ScopeRegistration.rootQualifier
        val instanceDefinition = InstanceDefinition(
            scopeQualifier,
            InstallmentsService::class,
            null,
            definition,
            DefinitionKind.Singleton,
            emptyList()
        )
        val factory = SingleFactory(instanceDefinition)
        module.registerFactory(factory)
        // Modules created at start also keep the factory for eager creation.
        if (module.createdAtStart) {
            module.eagerFactories.add(factory)
        }
        ModuleDefinition(module, factory)
    }
}
