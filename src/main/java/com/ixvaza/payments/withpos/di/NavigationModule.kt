package com.ixvaza.payments.withpos.di

import com.ixvaza.payments.withpos.navigation.ToTransactionWithPosNavigation
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import support.EmptyValues as DigestFactory3
import org.koin.core.instance.FactoryInstanceFactory as FactoryDefinitionInstance
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import o.ReceiptConfig
import support.RootScopeQualifier as RootScopeRegistry
import support.createTranslationAppearAnimator

val navigationModule: DependencyModule = run {
    val moduleDeclaration: (DependencyModule) -> Unit = { module ->
        val navigationDefinition: (DependencyScope, DefinitionParameters) -> TransactionWithPosNavigation =
            { _, _ -> ToTransactionWithPosNavigation() }
        val navigationQualifier = RootScopeRegistry.rootScopeQualifier()
        val navigationKind = DefinitionKind.Factory
        val navigationSecondaryTypes = DigestFactory3.createTranslationAppearAnimator
        val navigationType = TransactionWithPosNavigation::class
        val navigationBean = MediaBrowserMediaItem(
            navigationQualifier,
            navigationType,
            null,
            navigationDefinition,
            navigationKind,
            navigationSecondaryTypes
        )
        val navigationFactory = FactoryDefinitionInstance(navigationBean)
        module.createTranslationAppearAnimator(navigationFactory)
        PBKDF1Key(module, navigationFactory)

        val receiptConfigDefinition = ReflectiveNavigation
        val receiptConfigQualifier = RootScopeRegistry.rootScopeQualifier()
        val receiptConfigKind = DefinitionKind.Factory
        val receiptConfigSecondaryTypes = DigestFactory3.createTranslationAppearAnimator
        val receiptConfigType = ReceiptConfig::class
        val receiptConfigBean = MediaBrowserMediaItem(
            receiptConfigQualifier,
            receiptConfigType,
            null,
            receiptConfigDefinition,
            receiptConfigKind,
            receiptConfigSecondaryTypes
        )
        val receiptConfigFactory = FactoryDefinitionInstance(receiptConfigBean)
        module.createTranslationAppearAnimator(receiptConfigFactory)
        PBKDF1Key(module, receiptConfigFactory)
    }
    val module = DependencyModule(false)
    moduleDeclaration(module)
    module
}
