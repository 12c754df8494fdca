@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.onboarding.recoverpassword.di

import com.ixvaza.onboarding.recoverpassword.RecoverPasswordNavigation
import com.ixvaza.onboarding.recoverpassword.navigation.ToRecoverPasswordNavigation
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.definition.Kind as isInBackStack
import support.AnyInstanceFactory as onRequestDisplay
import org.koin.core.module.Module as xorPad

/**
 * The lambda ignores both arguments, so ToRecoverPasswordNavigation has no dependencies, and the
 * Factory kind means no instance is shared.
 */
val navigationModule: xorPad = xorPad(false).also { module ->
    // A new navigation instance is built on every request
    val factory: onRequestDisplay = getClearTotal(
        MediaBrowserMediaItem<RecoverPasswordNavigation>(
            ScopeRegistry.rootScopeQualifier,
            RecoverPasswordNavigation::class,
            null,
            { _: getColorStateListFromResource ->
                ToRecoverPasswordNavigation()
            },
            isInBackStack.Factory,
            emptyList()
        )
    )
    // The factory goes to the module first and to PBKDF1Key afterwards, the same order the other
    // modules use.
    module.indexPrimaryType(factory)
    PBKDF1Key(module, factory)
}
