/*
 * Binds ActivationCodeRepository to ActivationCodeRepositoryApi in a Koin module, using the same
 * root-scope factory pattern as navigationModule. The creation lambda pulls a ServiceGenerator
 * from the resolving scope, so that dependency must be declared in some loaded module or
 * resolution fails when the repository is first requested.
 */
package com.ixvaza.featureActivationCode.koin

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepository
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepositoryApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import support.RootScopeQualifier as ScopeDirectory
import support.registerFactory
import support.resolve

val repositoryModule: Module = Module(false).apply {
   // Definición factory de ActivationCodeRepository en el scope raíz
   val definition: (Scope, ParametersHolder) -> ActivationCodeRepository = { scope, _ ->
       val generator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
       ActivationCodeRepositoryApi(generator)
   }
   // With no qualifier and no secondary types, requests for ActivationCodeRepositoryApi itself are
   // not matched; only ActivationCodeRepository is.
   val componentDefinition = BeanDefinition(
       ScopeDirectory.rootQualifier(),
       ActivationCodeRepository::class,
       null,
       definition,
       Kind.Factory,
       emptyList()
   )
   // Every resolve creates a fresh repository and resolves ServiceGenerator again.
   val instanceProvider: InstanceFactory<ActivationCodeRepository> = FactoryInstanceFactory(componentDefinition)
   registerFactory(instanceProvider)
   KoinDefinition(this, instanceProvider)
}
