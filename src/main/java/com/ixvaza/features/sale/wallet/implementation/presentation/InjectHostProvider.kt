package com.ixvaza.features.sale.wallet.implementation.presentation

import android.content.ComponentCallbacks
import com.ixvaza.network.host.HostProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up the host provider from the callbacks' Koin scope on each call, with no caching here.
 */
internal class InjectHostProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> HostProvider {
    override fun invoke(): HostProvider = getScope(callbacks).get(HostProvider::class, qualifier, parameters)
}
