package com.ixvaza.payments.methods.ui.fragment

import android.content.ComponentCallbacks
import o.QrPaymentIntentFactory2 as PaymentMethodsComponent
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up the payment methods component in the callbacks' Koin scope each time it is invoked;
 * qualifier and parameters may be null. The component is the fragment's QR payment navigation, the
 * first in reading order of its two lookups that no other provider stands for (README).
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class PaymentMethodsComponentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentMethodsComponent {
    override fun invoke(
    ): PaymentMethodsComponent {
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
