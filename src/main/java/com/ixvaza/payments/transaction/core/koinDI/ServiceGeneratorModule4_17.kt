/*
 * Supplies a Koin definition that builds a GsonAdapterApplier tying the GwPaymentMethod type to a
 * new GwPaymentMethodJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwPaymentMethodJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGeneratorModule4_17 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        // Both arguments go unused, and each invocation constructs its own token and adapter
        // rather than reusing them.
        return GsonAdapterApplier(ServiceGeneratorModule4_17_1().type, GwPaymentMethodJsonAdapter())
    }
}
