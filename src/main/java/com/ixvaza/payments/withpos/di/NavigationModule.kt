/*
 * Builds a Koin module with two factory definitions: TransactionWithPosNavigation, produced by a
 * lambda that returns a new ToTransactionWithPosNavigation, and ReceiptConfig, produced by the
 * ReflectiveNavigation function object. Both definitions follow the same steps. Each one gets a
 * BeanDefinition under the root scope qualifier, is wrapped in a FactoryInstanceFactory, and is
 * passed to the module through createTranslationAppearAnimator. The declaration lambda runs once,
 * against a fresh Module, when navigationModule is initialised.
 */
package com.ixvaza.payments.withpos.di

import com.ixvaza.payments.withpos.navigation.ToTransactionWithPosNavigation
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import support.EmptyValues as DigestFactory3
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import o.ReceiptConfig
import support.RootScopeQualifier as RootScopeRegistry
import support.createTranslationAppearAnimator

/**
 * run evaluates only once, when the top-level property is initialised, so every reader of
 * navigationModule gets the same Module instance.
 */
val navigationModule: Module = run {
    // The lambda holds all declarations, so the module is complete before anything can read it.
    val moduleDeclaration: (Module) -> Unit = { module ->
        val navigationDefinition: (Scope, ParametersHolder) -> TransactionWithPosNavigation =
            { _, _ -> ToTransactionWithPosNavigation() }
        val navigationQualifier = RootScopeRegistry.rootScopeQualifier()
        val navigationKind = Kind.Factory
        val navigationSecondaryTypes = DigestFactory3.createTranslationAppearAnimator
        val navigationType = TransactionWithPosNavigation::class
        val navigationBean = BeanDefinition(
            navigationQualifier,
            navigationType,
            null,
            navigationDefinition,
            navigationKind,
            navigationSecondaryTypes
        )
        val navigationFactory = FactoryInstanceFactory(navigationBean)
        module.createTranslationAppearAnimator(navigationFactory)
        KoinDefinition(module, navigationFactory)

        val receiptConfigDefinition = ReflectiveNavigation
        val receiptConfigQualifier = RootScopeRegistry.rootScopeQualifier()
        val receiptConfigKind = Kind.Factory
        val receiptConfigSecondaryTypes = DigestFactory3.createTranslationAppearAnimator
        val receiptConfigType = ReceiptConfig::class
        val receiptConfigBean = BeanDefinition(
            receiptConfigQualifier,
            receiptConfigType,
            null,
            receiptConfigDefinition,
            receiptConfigKind,
            receiptConfigSecondaryTypes
        )
        val receiptConfigFactory = FactoryInstanceFactory(receiptConfigBean)
        module.createTranslationAppearAnimator(receiptConfigFactory)
        KoinDefinition(module, receiptConfigFactory)
    }
    // The false argument leaves this module's definitions to be created when they are first
    // requested, not at start.
    val module = Module(false)
    moduleDeclaration(module)
    module
}
