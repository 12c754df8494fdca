/*
 * Resolves an IPaymentFlowManager from the given component's Koin scope on every invoke,
 * forwarding the optional qualifier and parameter producer. Koin fails the call if no matching
 * definition exists, and nothing is cached between calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.wallet.implementation.presentation

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import com.ixvaza.legacy.IPaymentFlowManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectIPaymentFlowManager(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> IPaymentFlowManager {
    override fun invoke(): IPaymentFlowManager = callbacks.getKoinScope().get(IPaymentFlowManager::class, qualifier, parameters)
}
