/*
 * Supplies a Koin definition that pairs the GwSensitiveDataScheme.DUKPT subtype with a new
 * GwSensitiveDataSchemeJsonAdapter inside a GsonAdapterApplier.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwSensitiveDataSchemeJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGeneratorModule4_12 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        // The token names the DUKPT subtype rather than the base type, so its Type differs from
        // the one built in ServiceGeneratorModule4_11.
        return GsonAdapterApplier(ServiceGeneratorModule4_12_1().type, GwSensitiveDataSchemeJsonAdapter())
    }
}
