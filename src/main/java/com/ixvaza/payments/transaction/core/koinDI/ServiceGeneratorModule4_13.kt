/*
 * Supplies a Koin definition that builds a GsonAdapterApplier tying GwSensitiveDataItem to a new
 * GwSensitiveDataItemJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwSensitiveDataItemJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGeneratorModule4_13 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        // Neither the scope nor the parameters are used, and every call yields a new token and
        // adapter instance.
        return GsonAdapterApplier(ServiceGeneratorModule4_13_1().type, GwSensitiveDataItemJsonAdapter())
    }
}
