/*
 * Supplies a Koin definition that builds a GsonAdapterApplier tying the GwConfirmation type to a
 * new GwConfirmationJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwConfirmationJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arity 2 given to Lambda matches the Scope and ParametersHolder arguments that a Koin
 * definition receives.
 */
object ServiceGeneratorModule4_16 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        return GsonAdapterApplier(ServiceGeneratorModule4_16_1().type, GwConfirmationJsonAdapter())
    }
}
