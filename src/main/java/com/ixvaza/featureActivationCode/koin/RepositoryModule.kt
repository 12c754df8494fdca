package com.ixvaza.featureActivationCode.koin

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepository
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepositoryApi
import support.ComponentDefinition
import support.DefinitionHandle
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import support.FactoryProvider
import support.InstanceProvider
import support.ScopeDirectory

val repositoryModule: DependencyModule = DependencyModule(false).apply {
   // Definición factory de ActivationCodeRepository en el scope raíz
   val definition: (DependencyScope, DefinitionParameters) -> ActivationCodeRepository = { scope, _ ->
       val generator: ServiceGenerator = scope.resolve(ServiceGenerator::class, null, null)
       ActivationCodeRepositoryApi(generator)
   }
   // No qualifier, so a second unqualified ActivationCodeRepository definition would clash with
   // this one.
   val componentDefinition = ComponentDefinition(
       ScopeDirectory.rootQualifier(),
       ActivationCodeRepository::class,
       null,
       definition,
       DefinitionKind.Factory,
       emptyList()
   )
   // As a factory, each resolve creates a new ActivationCodeRepositoryApi wrapping the current
   // ServiceGenerator.
   val instanceProvider: InstanceProvider<ActivationCodeRepository> = FactoryProvider(componentDefinition)
   registerFactory(instanceProvider)
   DefinitionHandle(this, instanceProvider)
}
