/*
 * Supplies a Koin definition that builds a GsonAdapterApplier tying the GwEndUserInterface type to
 * a new GwEndUserInterfaceJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwEndUserInterfaceJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGeneratorModule4_19 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        // The scope and parameters are ignored, so every resolution produces an identical pairing
        // with fresh instances.
        return GsonAdapterApplier(ServiceGeneratorModule4_19_1().type, GwEndUserInterfaceJsonAdapter())
    }
}
