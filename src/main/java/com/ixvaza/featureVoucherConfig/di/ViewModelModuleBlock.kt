package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.viewmodel.VoucherTypeSelectionViewModel

import common.DefinitionBinding
import org.koin.core.module.Module as DiModule
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope
import common.FactoryProvider
import common.InstanceKind
import common.ProviderDefinition
import common.ScopeRoots

import kotlin.reflect.KClass

internal object ViewModelModuleBlock : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        val definition: (DiScope, DiParameters) -> VoucherTypeSelectionViewModel = VoucherTypeSelectionFactory
        val rootQualifier = ScopeRoots.rootQualifier()
        val kind = InstanceKind.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val primaryType = VoucherTypeSelectionViewModel::class
        val beanDefinition = ProviderDefinition(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
        val provider = FactoryProvider(beanDefinition)
        module.register(provider)
        DefinitionBinding(module, provider)
    }
}
