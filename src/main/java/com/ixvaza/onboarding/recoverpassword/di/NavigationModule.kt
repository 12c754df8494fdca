@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.onboarding.recoverpassword.di

import com.ixvaza.onboarding.recoverpassword.RecoverPasswordNavigation
import com.ixvaza.onboarding.recoverpassword.navigation.ToRecoverPasswordNavigation
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import support.AnyInstanceFactory as onRequestDisplay
import org.koin.core.module.Module

/**
 * The lambda ignores both arguments, so ToRecoverPasswordNavigation has no dependencies, and the
 * Factory kind means no instance is shared.
 */
val navigationModule: Module = Module(false).also { module ->
    // A new navigation instance is built on every request
    val factory: onRequestDisplay = FactoryInstanceFactory(
        BeanDefinition<RecoverPasswordNavigation>(
            ScopeRegistry.rootScopeQualifier,
            RecoverPasswordNavigation::class,
            null,
            { _: ParametersHolder ->
                ToRecoverPasswordNavigation()
            },
            Kind.Factory,
            emptyList()
        )
    )
    // The factory goes to the module first and to KoinDefinition afterwards, the same order the other
    // modules use.
    module.indexPrimaryType(factory)
    KoinDefinition(module, factory)
}
