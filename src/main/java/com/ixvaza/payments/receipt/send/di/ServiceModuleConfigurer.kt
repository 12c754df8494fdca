/*
 * Registers SendReceiptService as a singleton in the root scope, built by
 * SendReceiptServiceFactory with no qualifier and no secondary types. The definition is wrapped in
 * a SingleInstanceFactory, which keeps one instance once created. That factory is added to the
 * module, and it is also queued for eager creation when the module is flagged to create its
 * instances at start.
 */
package com.ixvaza.payments.receipt.send.di

import com.ixvaza.payments.receipt.send.service.SendReceiptService
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import support.addFactory
import support.createdAtStart

internal object ServiceModuleConfigurer : (Module) -> Unit {
    override fun invoke(module: Module) {
        val function = SendReceiptServiceFactory
        val scopeQualifier = ScopeRegistry.rootScopeQualifier()
        val kind = Kind.Singleton
        val secondaryTypes = emptyList<KClass<*>>()
        val type = SendReceiptService::class
        // A null qualifier means this definition is found by its type alone.
        val definition = BeanDefinition(scopeQualifier, type, null, function, kind, secondaryTypes)
        val factory = SingleInstanceFactory(definition)
        module.addFactory(factory)
        // Singletons created at start are also kept for eager creation
        if (module.createdAtStart) {
            module.eagerInstances.add(factory)
        }
        KoinDefinition(module, factory)
    }
}
