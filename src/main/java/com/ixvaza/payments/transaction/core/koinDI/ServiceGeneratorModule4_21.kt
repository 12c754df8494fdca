/*
 * Koin factory lambda that ignores both arguments and on each call builds a GsonAdapterApplier
 * binding a new AccountTypeJsonAdapter to the AccountType type from ServiceGeneratorModule4_21_1.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.AccountTypeJsonAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceGeneratorModule4_21: (Scope, ParametersHolder) -> GsonAdapterApplier = { _, _ ->
    val adapter = AccountTypeJsonAdapter()
    GsonAdapterApplier(ServiceGeneratorModule4_21_1().type, adapter)
}
