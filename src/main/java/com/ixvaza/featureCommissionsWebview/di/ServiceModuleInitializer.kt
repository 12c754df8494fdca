/*
 * Builds a Koin singleton definition for CommissionsService by hand and adds it to the module it
 * is invoked with. ServiceProvider serves as the factory lambda inside a BeanDefinition under the
 * root scope qualifier, with no named qualifier and the default secondary types. That definition
 * is wrapped in a SingleInstanceFactory and registered. It is also queued for eager creation when
 * the module asks for that.
 */
package com.ixvaza.featureCommissionsWebview.di

import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import support.ClassReferences as ClassReflection
import org.koin.core.definition.KoinDefinition
import support.EmptyValues as DefinitionDefaults
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.AnyInstanceFactory as InstanceProvider
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import support.AnyClassReference as TypeReference
import support.eagerCreation
import support.eagerProviders
import support.register

/**
 * Registra un único CommissionsService en el módulo, construido por [ServiceProvider].
 */
internal object ServiceModuleInitializer : (Module) -> Unit {
    override fun invoke(parameters: Module) {
        val definition: (Scope, ParametersHolder) -> CommissionsService = ServiceProvider
        val rootQualifier = ScopeRegistry.rootQualifier()
        val kind = Kind.Singleton
        @Suppress("UNCHECKED_CAST")
        val secondaryTypes = DefinitionDefaults.secondaryTypes as List<TypeReference>
        val primaryType = ClassReflection.classOf(CommissionsService::class.java)
        // The null third argument leaves the definition without a name qualifier, so it is found
        // by its type alone.
        val definitionEntry = BeanDefinition(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
        val singleProvider = SingleInstanceFactory(definitionEntry)
        val provider: InstanceProvider = singleProvider
        parameters.register(provider)

        // Only modules flagged for eager creation get the factory in their eager list, so the
        // instance is built at start instead of on first lookup.
        if (parameters.eagerCreation) {
            parameters.eagerProviders.add(singleProvider)
        }
        KoinDefinition(parameters, provider)
    }
}
