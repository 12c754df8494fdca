package com.ixvaza.payments.services.installmentsImplementation.di

import com.ixvaza.payments.services.installmentsPublic.service.InstallmentsService
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import o.DefinitionQualifier
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import o.InstanceDefinition
import o.ModuleDefinition
import o.ScopeRegistration
import o.SingleFactory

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
