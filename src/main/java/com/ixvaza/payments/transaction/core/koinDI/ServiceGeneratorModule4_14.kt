/*
 * Supplies a Koin definition that pairs the GwSensitiveDataScheme.RSA_AES subtype with a new
 * GwSensitiveDataSchemeJsonAdapter inside a GsonAdapterApplier.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwSensitiveDataSchemeJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGeneratorModule4_14 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        // Only the token differs from ServiceGeneratorModule4_11; the adapter class is shared
        // across all scheme subtypes.
        return GsonAdapterApplier(ServiceGeneratorModule4_14_1().type, GwSensitiveDataSchemeJsonAdapter())
    }
}
