/*
 * Builds a Koin module that binds TermsAndConditionsNavigation to a new
 * ToTermsAndConditionsNavigation. A BeanDefinition of Kind.Factory, with no qualifier and no
 * secondary types, is wrapped in a FactoryInstanceFactory. That factory is handed to the module
 * through createTranslationAppearAnimator and then paired with the module in a KoinDefinition.
 */
package com.ixvaza.payments.termsandconditions.implementation.di

import com.ixvaza.payments.termsAndConditionsPublic.TermsAndConditionsNavigation
import com.ixvaza.payments.termsandconditions.implementation.navigation.ToTermsAndConditionsNavigation
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import support.createTranslationAppearAnimator

// Registers a factory for TermsAndConditionsNavigation in the root scope.
val navigationModule: Module = Module(false).also { module ->
    val definition = BeanDefinition<TermsAndConditionsNavigation>(
        detachAndScrapAttachedViews.CipherOutputStream(),
        TermsAndConditionsNavigation::class,
        null,
        { ToTermsAndConditionsNavigation() },
        Kind.Factory,
        emptyList(),
    )
    // FactoryInstanceFactory runs the definition lambda on every resolution, so each request
    // yields a fresh ToTermsAndConditionsNavigation rather than a shared one.
    val factory: InstanceFactory<TermsAndConditionsNavigation> = FactoryInstanceFactory(definition)
    module.createTranslationAppearAnimator(factory)
    // KoinDefinition receives the same module and factory that were just passed to
    // createTranslationAppearAnimator.
    KoinDefinition(module, factory)
}
