/*
 * Koin factory lambda that ignores both arguments and on each call builds a GsonAdapterApplier
 * binding a new GwReversalJsonAdapter to the GwReversal type from ServiceGeneratorModule4_25_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwReversalJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_25: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = GwReversalJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_25_1().type, adapter)
}
