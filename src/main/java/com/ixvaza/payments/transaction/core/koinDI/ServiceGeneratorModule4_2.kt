/*
 * Koin factory lambda that ignores its scope and parameters and returns a GsonAdapterApplier
 * pairing a new TaxesJsonAdapter with the type reported by ServiceGeneratorModule4_2_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.TaxesJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_2: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = TaxesJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_2_1().type, adapter)
}
