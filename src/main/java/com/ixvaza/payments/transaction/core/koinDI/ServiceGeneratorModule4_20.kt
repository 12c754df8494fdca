/*
 * Koin factory lambda that ignores both arguments and on each call builds a GsonAdapterApplier
 * binding a new GwEntryModeJsonAdapter to the GwEntryMode type from ServiceGeneratorModule4_20_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwEntryModeJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_20: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = GwEntryModeJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_20_1().type, adapter)
}
