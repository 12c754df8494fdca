/*
 * Builds a Koin module by hand that binds SelfManagmentRepository to SelfManagmentRepositoryApi as
 * a root-scope factory. Each instance gets a ServiceGenerator resolved from the scope that asks
 * for the repository. The definition lambda is wrapped in an unqualified BeanDefinition with no
 * secondary types, then in a FactoryInstanceFactory, which is indexed under its primary type. The
 * file-wide opt-in covers the internal Koin API these calls use.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.selfManagment.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.selfManagment.repository.SelfManagmentRepository
import com.ixvaza.selfManagment.repository.SelfManagmentRepositoryApi

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.RootScopeQualifier as ScopeRegistry

val repositoryModule: Module = run {
    val declaration: (Module) -> Unit = { module ->
        // A new repository instance is created on every request
        val definition: (Scope, ParametersHolder) -> SelfManagmentRepository = { scope, _ ->
            val serviceGenerator = scope.get<ServiceGenerator>(ServiceGenerator::class, null, null)
            SelfManagmentRepositoryApi(
                serviceGenerator = serviceGenerator
            )
        }
        val factory = FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SelfManagmentRepository::class,
                null,
                definition,
                Kind.Factory,
                emptyList()
            )
        )
        module.indexPrimaryType(factory)
        KoinDefinition(module, factory)
    }
    // The false flag is passed straight to Module; its meaning lives in that class.
    val module = Module(false)
    // Running the declaration fills the module before run returns it. This happens once, when this
    // top-level property is initialized, so later reads get the same populated Module.
    declaration(module)
    module
}
