/*
 * Declares a Koin module that binds BuyReaderRepository to a BuyReaderRepositoryApi built from a
 * ServiceGenerator resolved at request time. The declaration lambda runs once against a fresh
 * Module and registers a factory definition, so each injection builds a new repository instead of
 * sharing one.
 */
package com.ixvaza.featureBuyReader.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureBuyReader.repository.BuyReaderRepository
import com.ixvaza.featureBuyReader.repository.BuyReaderRepositoryApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.instance.FactoryInstanceFactory
import support.RootScopeQualifier as ScopeQualifiers
import support.register
import support.resolve

val repositoryModule: Module = run {
    val declaration: (Module) -> Unit = { module ->
        // A new repository is built on every request
        val definition: Scope.(ParametersHolder) -> BuyReaderRepository = {
            BuyReaderRepositoryApi(resolve(ServiceGenerator::class, null, null) as ServiceGenerator)
        }
        val provider = FactoryInstanceFactory(
            BeanDefinition(
                ScopeQualifiers.defaultQualifier(),
                BuyReaderRepository::class,
                null,
                definition,
                Kind.Factory,
                emptyList()
            )
        )
        module.register(provider)
        KoinDefinition(module, provider)
    }
    // Passing false means the module is not flagged to create its definitions at startup; a
    // factory is only built on request in any case.
    val module = Module(false)
    declaration(module)
    module
}
