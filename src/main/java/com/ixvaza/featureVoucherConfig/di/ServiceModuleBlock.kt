package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.service.VoucherConfigService

import common.DefinitionBinding
import org.koin.core.module.Module as DiModule
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope
import common.InstanceKind
import common.ProviderDefinition
import common.ScopeRoots
import common.SingleProvider

import kotlin.reflect.KClass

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
