/*
 * Supplies a Koin definition that builds a GsonAdapterApplier tying the GwBillingInfo type to a
 * new GwBillingInfoJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwBillingInfoJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGeneratorModule4_1 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        // Both arguments are ignored, and each call creates a fresh type token and a fresh
        // adapter.
        return GsonAdapterApplier(ServiceGeneratorModule4_1_1().type, GwBillingInfoJsonAdapter())
    }
}
