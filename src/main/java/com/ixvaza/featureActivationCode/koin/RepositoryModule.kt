package com.ixvaza.featureActivationCode.koin

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepository
import com.ixvaza.featureActivationCode.repository.ActivationCodeRepositoryApi
import org.koin.core.definition.BeanDefinition as ComponentDefinition
import org.koin.core.definition.KoinDefinition as DefinitionHandle
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import org.koin.core.instance.InstanceFactory as InstanceProvider
import support.RootScopeQualifier as ScopeDirectory
import support.registerFactory
import support.resolve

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
