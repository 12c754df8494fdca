/*
 * Koin factory lambda that ignores both arguments and on each call builds a GsonAdapterApplier
 * binding a new GwSaleResponseJsonAdapter to the GwSaleResponse type from
 * ServiceGeneratorModule4_27_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwSaleResponseJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_27: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = GwSaleResponseJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_27_1().type, adapter)
}
