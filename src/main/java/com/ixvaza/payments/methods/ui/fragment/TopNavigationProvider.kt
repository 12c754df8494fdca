/*
 * Fetches a TransactionWithTopNavigation from the Koin scope of the given component callbacks each
 * time it is invoked; a null qualifier or parameters lambda means none is applied.
 */
package com.ixvaza.payments.methods.ui.fragment

import android.content.ComponentCallbacks
import com.ixvaza.payments.withpospublic.TransactionWithTopNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class TopNavigationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TransactionWithTopNavigation {
    override fun invoke(
    ): TransactionWithTopNavigation {
        // The lookup repeats on every call, and nothing is cached here.
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
