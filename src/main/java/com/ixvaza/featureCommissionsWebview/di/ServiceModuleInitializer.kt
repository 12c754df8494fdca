package com.ixvaza.featureCommissionsWebview.di

import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import support.ClassReferences as ClassReflection
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import support.EmptyValues as DefinitionDefaults
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.definition.BeanDefinition as DependencyDefinition
import org.koin.core.module.Module as DependencyModule
import org.koin.core.parameter.ParametersHolder as DependencyParameters
import org.koin.core.scope.Scope as DependencyScope
import support.AnyInstanceFactory as InstanceProvider
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory as SingleInstanceProvider
import support.AnyClassReference as TypeReference
import support.eagerCreation
import support.eagerProviders
import support.register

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
