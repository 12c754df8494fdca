/*
 * Supplies a Koin definition that builds a GsonAdapterApplier tying the base GwSensitiveDataScheme
 * type to a new GwSensitiveDataSchemeJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwSensitiveDataSchemeJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceGeneratorModule4_11 : Lambda<GsonAdapterApplier>(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GsonAdapterApplier {
        // The same adapter class is also paired with the DUKPT, RSA_AES and TDES subtypes in
        // ServiceGeneratorModule4_12, 4_14 and 4_15.
        return GsonAdapterApplier(ServiceGeneratorModule4_11_1().type, GwSensitiveDataSchemeJsonAdapter())
    }
}
