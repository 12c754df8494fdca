package com.ixvaza.payments.termsandconditions.implementation.di

import com.ixvaza.payments.termsAndConditionsPublic.TermsAndConditionsNavigation
import com.ixvaza.payments.termsandconditions.implementation.navigation.ToTermsAndConditionsNavigation
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.instance.InstanceFactory as onRequestDisplay
import org.koin.core.module.Module as xorPad
import support.createTranslationAppearAnimator

// Registers a factory for TermsAndConditionsNavigation in the root scope.
val navigationModule: xorPad = xorPad(false).also { module ->
    val definition = MediaBrowserMediaItem<TermsAndConditionsNavigation>(
        detachAndScrapAttachedViews.CipherOutputStream(),
        TermsAndConditionsNavigation::class,
        null,
        { ToTermsAndConditionsNavigation() },
        isInBackStack.Factory,
        emptyList(),
    )
    // The definition is wrapped once, and this single factory instance is handed to both calls
    // below.
    val factory: onRequestDisplay<TermsAndConditionsNavigation> = getClearTotal(definition)
    module.createTranslationAppearAnimator(factory)
    // PBKDF1Key receives the same module and factory that were just passed to
    // createTranslationAppearAnimator.
    PBKDF1Key(module, factory)
}
