package com.ixvaza.payments.services.installmentsImplementation.di

import com.ixvaza.payments.services.installmentsPublic.service.InstallmentsService
import o.DefinitionKind
import o.DefinitionParameters
import o.DefinitionQualifier
import o.DependencyModule
import o.DependencyScope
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
