package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.service.VoucherConfigService

import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.module.Module as DiModule
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope
import org.koin.core.definition.Kind as InstanceKind
import org.koin.core.definition.BeanDefinition as ProviderDefinition
import support.RootScopeQualifier as ScopeRoots
import org.koin.core.instance.SingleInstanceFactory as SingleProvider

import kotlin.reflect.KClass
import support.createdAtStart
import support.register

internal object ServiceModuleBlock : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        val definition: (DiScope, DiParameters) -> VoucherConfigService = ServiceModuleFactory
        val rootQualifier = ScopeRoots.rootQualifier()
        val kind = InstanceKind.Singleton
        val secondaryTypes = emptyList<KClass<*>>()
        val primaryType = VoucherConfigService::class
        val beanDefinition = ProviderDefinition(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
        val provider = SingleProvider(beanDefinition)
        module.register(provider)
        if (module.createdAtStart) {
            module.eagerInstances.add(provider)
        }
        DefinitionBinding(module, provider)
    }
}
