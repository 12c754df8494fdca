/*
 * Builds new injection parameters on every call, each holding a new mutable list whose only entry
 * is the Register host type.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.ParametersHolder

internal object HostListLambda : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return ParametersHolder(mutableListOf(HostsType.Register))
    }
}
