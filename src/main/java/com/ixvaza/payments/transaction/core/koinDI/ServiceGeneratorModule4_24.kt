/*
 * Koin factory lambda that ignores both arguments and on each call builds a GsonAdapterApplier
 * binding a new GwReaderTypeJsonAdapter to the GwReaderType type from
 * ServiceGeneratorModule4_24_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwReaderTypeJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_24: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = GwReaderTypeJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_24_1().type, adapter)
}
