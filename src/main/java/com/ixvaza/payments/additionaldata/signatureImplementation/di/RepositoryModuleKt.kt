/*
 * Builds one Koin module that answers each SignatureRepository request by taking the
 * V4ServiceGenerator from the scope, creating a SignatureNetworkApi service with it and wrapping
 * that in SignatureRepositoryApi. The module is built once when the file loads, and
 * getRepositoryModule returns that same instance.
 */
@file:JvmName("RepositoryModuleKt")

package com.ixvaza.payments.additionaldata.signatureImplementation.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.additionaldata.signatureImplementation.api.SignatureNetworkApi
import com.ixvaza.payments.additionaldata.signatureImplementation.repository.SignatureRepository
import com.ixvaza.payments.additionaldata.signatureImplementation.repository.SignatureRepositoryApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.instance.FactoryInstanceFactory
import support.AnyInstanceFactory as InstanceProvider
import support.RootScopeQualifier as ScopeRegistry
import support.register

// Module that registers the signature repository as a factory definition.
private val repositoryModuleInstance: Module = Module(false).also { pad ->
    val factory: (Scope, ParametersHolder) -> SignatureRepository =
        { dependencies, _ ->
            val api = dependencies.get(V4ServiceGenerator::class, null, null) as ServiceGenerator
            SignatureRepositoryApi(api.createService(SignatureNetworkApi::class.java))
        }
    val entry = ScopeRegistry.rootScopeQualifier()
    // Kind.Factory paired with FactoryInstanceFactory below means the lambda runs again on every
    // resolution, so no repository instance is shared between callers.
    val kind = Kind.Factory
    // No extra qualifier (null) and no secondary bound types (empty list) are attached, so lookups
    // must ask for SignatureRepository itself.
    val item = BeanDefinition(
        entry,
        SignatureRepository::class,
        null,
        factory,
        kind,
        emptyList()
    )
    val definition = FactoryInstanceFactory(item) as InstanceProvider
    pad.register(definition)
    // The returned KoinDefinition is discarded, because register has already added the definition
    // to the module.
    KoinDefinition(pad, definition)
}

fun getRepositoryModule(): Module {
    return repositoryModuleInstance
}
