/*
 * Koin factory lambda that ignores both arguments and on each call builds a GsonAdapterApplier
 * binding a new GwDeferredErrorJsonAdapter to the GwDeferredError type from
 * ServiceGeneratorModule4_26_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwDeferredErrorJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_26: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = GwDeferredErrorJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_26_1().type, adapter)
}
