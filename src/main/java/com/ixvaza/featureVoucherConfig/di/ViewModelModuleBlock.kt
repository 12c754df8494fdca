package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.viewmodel.VoucherTypeSelectionViewModel

import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.module.Module as DiModule
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import org.koin.core.definition.Kind as InstanceKind
import org.koin.core.definition.BeanDefinition as ProviderDefinition
import support.RootScopeQualifier as ScopeRoots

import kotlin.reflect.KClass
import support.register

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
