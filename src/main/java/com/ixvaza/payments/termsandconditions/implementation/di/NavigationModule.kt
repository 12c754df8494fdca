package com.ixvaza.payments.termsandconditions.implementation.di

import com.ixvaza.payments.termsAndConditionsPublic.TermsAndConditionsNavigation
import com.ixvaza.payments.termsandconditions.implementation.navigation.ToTermsAndConditionsNavigation
import o.MediaBrowserMediaItem
import o.PBKDF1Key
import o.detachAndScrapAttachedViews
import o.getClearTotal
import o.isInBackStack
import o.onRequestDisplay
import o.xorPad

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
