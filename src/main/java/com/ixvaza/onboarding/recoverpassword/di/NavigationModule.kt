package com.ixvaza.onboarding.recoverpassword.di

import com.ixvaza.onboarding.recoverpassword.RecoverPasswordNavigation
import com.ixvaza.onboarding.recoverpassword.navigation.ToRecoverPasswordNavigation
import o.MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import o.detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.instance.InstanceFactory as onRequestDisplay
import org.koin.core.module.Module as xorPad

/**
 * The lambda ignores both arguments, so ToRecoverPasswordNavigation has no dependencies, and the
 * Factory kind means no instance is shared.
 */
val navigationModule: xorPad = xorPad(false).also { module ->
    // A new navigation instance is built on every request
    val factory: onRequestDisplay = getClearTotal(
        MediaBrowserMediaItem<RecoverPasswordNavigation>(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            RecoverPasswordNavigation::class,
            null,
            { _: getDescriptionBytes, _: getColorStateListFromResource ->
                ToRecoverPasswordNavigation()
            },
            isInBackStack.Factory,
            emptyList()
        )
    )
    // The factory goes to the module first and to PBKDF1Key afterwards, the same order the other
    // modules use.
    module.createTranslationAppearAnimator(factory)
    PBKDF1Key(module, factory)
}
