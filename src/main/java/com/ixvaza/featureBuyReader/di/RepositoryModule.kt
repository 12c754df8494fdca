package com.ixvaza.featureBuyReader.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureBuyReader.repository.BuyReaderRepository
import com.ixvaza.featureBuyReader.repository.BuyReaderRepositoryApi
import org.koin.core.definition.KoinDefinition as DefinitionHandle
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.definition.BeanDefinition as DependencyDefinition
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstanceProvider
import support.RootScopeQualifier as ScopeQualifiers
import support.register
import support.resolve

val repositoryModule: DependencyModule = run {
    val declaration: (DependencyModule) -> Unit = { module ->
        // A new repository is built on every request
        val definition: DependencyScope.(DefinitionParameters) -> BuyReaderRepository = {
            BuyReaderRepositoryApi(resolve(ServiceGenerator::class, null, null) as ServiceGenerator)
        }
        val provider = FactoryInstanceProvider(
            DependencyDefinition(
                ScopeQualifiers.defaultQualifier(),
                BuyReaderRepository::class,
                null,
                definition,
                DefinitionKind.Factory,
                emptyList()
            )
        )
        module.register(provider)
        DefinitionHandle(module, provider)
    }
    val module = DependencyModule(false)
    declaration(module)
    module
}
