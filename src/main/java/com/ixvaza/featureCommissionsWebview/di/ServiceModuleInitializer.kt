package com.ixvaza.featureCommissionsWebview.di

import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import o.ClassReflection
import o.DefinitionBinding
import o.DefinitionDefaults
import org.koin.core.definition.Kind as DefinitionKind
import o.DependencyDefinition
import org.koin.core.module.Module as DependencyModule
import org.koin.core.parameter.ParametersHolder as DependencyParameters
import org.koin.core.scope.Scope as DependencyScope
import o.InstanceProvider
import org.koin.core.registry.ScopeRegistry
import o.SingleInstanceProvider
import o.TypeReference

/**
 * Registra un único CommissionsService en el módulo, construido por [ServiceProvider].
 */
internal object ServiceModuleInitializer : (DependencyModule) -> Unit {
    override fun invoke(parameters: DependencyModule) {
        val definition: (DependencyScope, DependencyParameters) -> CommissionsService = ServiceProvider
        val rootQualifier = ScopeRegistry.rootQualifier()
        val kind = DefinitionKind.Singleton
        @Suppress("UNCHECKED_CAST")
        val secondaryTypes = DefinitionDefaults.secondaryTypes as List<TypeReference>
        val primaryType = ClassReflection.classOf(CommissionsService::class.java)
        val definitionEntry = DependencyDefinition(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
        val singleProvider = SingleInstanceProvider(definitionEntry)
        val provider: InstanceProvider = singleProvider
        parameters.register(provider)

        if (parameters.eagerCreation) {
            parameters.eagerProviders.add(singleProvider)
        }
        DefinitionBinding(parameters, provider)
    }
}
