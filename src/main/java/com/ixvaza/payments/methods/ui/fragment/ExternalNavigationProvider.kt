/*
 * Looks up an ExternalPaymentNavigation in the Koin scope of the given component callbacks on each
 * invocation, without caching, so each call gets whatever that scope provides at that moment.
 */
package com.ixvaza.payments.methods.ui.fragment

import android.content.ComponentCallbacks
import com.ixvaza.payments.external.navigation.ExternalPaymentNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ExternalNavigationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ExternalPaymentNavigation {
    override fun invoke(
    ): ExternalPaymentNavigation {
        // A null qualifier or parameters lambda means none is applied.
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
