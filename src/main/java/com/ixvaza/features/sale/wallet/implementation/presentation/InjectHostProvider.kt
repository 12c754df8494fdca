/*
 * Fetches a HostProvider from the Koin scope of the given component each time it is invoked, with
 * the optional qualifier and parameter producer forwarded unchanged. No instance is held here, so
 * repeated calls make repeated lookups.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.wallet.implementation.presentation

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import com.ixvaza.network.host.HostProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectHostProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> HostProvider {
    override fun invoke(): HostProvider = callbacks.getKoinScope().get(HostProvider::class, qualifier, parameters)
}
