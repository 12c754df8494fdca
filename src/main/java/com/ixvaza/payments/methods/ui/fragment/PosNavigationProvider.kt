/*
 * Fetches a TransactionWithPosNavigation from the Koin scope of the given component callbacks on
 * every invocation, passing the qualifier and parameters lambda through as given, either possibly
 * null.
 */
package com.ixvaza.payments.methods.ui.fragment

import android.content.ComponentCallbacks
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class PosNavigationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TransactionWithPosNavigation {
    override fun invoke(
    ): TransactionWithPosNavigation {
        // No result is cached between calls.
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
