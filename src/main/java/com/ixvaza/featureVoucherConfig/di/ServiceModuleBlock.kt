/*
 * Registers VoucherConfigService in a Koin module as a root-scoped singleton built by
 * ServiceModuleFactory. Invoking the object with a module builds the bean definition, wraps it in
 * a single-instance provider and registers it. When the module is flagged as created-at-start, it
 * also queues the provider for eager creation.
 */
package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.service.VoucherConfigService

import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as ScopeRoots
import org.koin.core.instance.SingleInstanceFactory

import kotlin.reflect.KClass
import support.createdAtStart
import support.register

internal object ServiceModuleBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition: (Scope, ParametersHolder) -> VoucherConfigService = ServiceModuleFactory
        val rootQualifier = ScopeRoots.rootQualifier()
        val kind = Kind.Singleton
        val secondaryTypes = emptyList<KClass<*>>()
        val primaryType = VoucherConfigService::class
        // There is no qualifier and the secondary-type list is empty, so this bean is bound only
        // to VoucherConfigService itself.
        val beanDefinition = BeanDefinition(rootQualifier, primaryType, null, definition, kind, secondaryTypes)
        val provider = SingleInstanceFactory(beanDefinition)
        module.register(provider)
        if (module.createdAtStart) {
            module.eagerInstances.add(provider)
        }
        KoinDefinition(module, provider)
    }
}
