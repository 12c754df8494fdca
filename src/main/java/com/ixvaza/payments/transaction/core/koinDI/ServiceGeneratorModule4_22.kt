/*
 * Koin factory lambda that ignores both arguments and on each call builds a GsonAdapterApplier
 * binding a new GwRefundResponseJsonAdapter to the GwRefundResponse type from
 * ServiceGeneratorModule4_22_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwRefundResponseJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_22: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = GwRefundResponseJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_22_1().type, adapter)
}
