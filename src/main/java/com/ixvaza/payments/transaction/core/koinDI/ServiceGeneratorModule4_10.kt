/*
 * Supplies a Koin definition that builds a GsonAdapterApplier tying the Tax type to a new
 * TaxJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.TaxJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGeneratorModule4_10 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        // The token's type comes from its generic superclass argument, here Tax.
        return GsonAdapterApplier(ServiceGeneratorModule4_10_1().type, TaxJsonAdapter())
    }
}
