/*
 * Koin factory lambda that ignores both arguments and on each call builds a GsonAdapterApplier
 * binding a new GwRefundJsonAdapter to the GwRefund type from ServiceGeneratorModule4_23_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwRefundJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_23: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = GwRefundJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_23_1().type, adapter)
}
