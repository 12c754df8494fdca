/*
 * Registers VoucherTypeSelectionViewModel in the root scope with a factory provider. Each request
 * therefore runs VoucherTypeSelectionFactory again and gets a new view model rather than a cached
 * one.
 */
package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.viewmodel.VoucherTypeSelectionViewModel

import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as ScopeRoots

import kotlin.reflect.KClass
import support.register

internal object ViewModelModuleBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition: (Scope, ParametersHolder) -> VoucherTypeSelectionViewModel = VoucherTypeSelectionFactory
        val rootQualifier = ScopeRoots.rootQualifier()
        val kind = Kind.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val primaryType = VoucherTypeSelectionViewModel::class
        val beanDefinition = BeanDefinition(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
        // Nothing is added to eagerInstances here, so view models are built only on request.
        val provider = FactoryInstanceFactory(beanDefinition)
        module.register(provider)
        KoinDefinition(module, provider)
    }
}
