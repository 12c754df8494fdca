@file:JvmName("RepositoryModuleKt")

package com.ixvaza.payments.additionaldata.signatureImplementation.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.additionaldata.signatureImplementation.api.SignatureNetworkApi
import com.ixvaza.payments.additionaldata.signatureImplementation.repository.SignatureRepository
import com.ixvaza.payments.additionaldata.signatureImplementation.repository.SignatureRepositoryApi
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.definition.BeanDefinition as DefinitionEntry
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstanceProvider
import support.AnyInstanceFactory as InstanceProvider
import support.RootScopeQualifier as ScopeRegistry
import support.register

// Module that registers the signature repository as a factory definition.
private val repositoryModuleInstance: DependencyModule = DependencyModule(false).also { pad ->
    val factory: (DependencyScope, DefinitionParameters) -> SignatureRepository =
        { dependencies, _ ->
            val api = dependencies.get(V4ServiceGenerator::class, null, null) as ServiceGenerator
            SignatureRepositoryApi(api.createService(SignatureNetworkApi::class.java))
        }
    val entry = ScopeRegistry.rootScopeQualifier()
    val kind = DefinitionKind.Factory
    val item = DefinitionEntry(
        entry,
        SignatureRepository::class,
        null,
        factory,
        kind,
        emptyList()
    )
    val definition = FactoryInstanceProvider(item) as InstanceProvider
    pad.register(definition)
    DefinitionBinding(pad, definition)
}

fun getRepositoryModule(): DependencyModule {
    return repositoryModuleInstance
}
