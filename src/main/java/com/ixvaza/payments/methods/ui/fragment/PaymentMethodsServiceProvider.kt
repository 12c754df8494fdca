/*
 * Resolves a PaymentMethodsService from the Koin scope of the given component callbacks,
 * performing the lookup again on each invocation; the class is internal, so only this module can
 * construct it.
 */
package com.ixvaza.payments.methods.ui.fragment

import android.content.ComponentCallbacks
import com.ixvaza.payments.methods.service.PaymentMethodsService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class PaymentMethodsServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentMethodsService {
    override fun invoke(
    ): PaymentMethodsService {
        // A null qualifier or parameters lambda applies none.
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
