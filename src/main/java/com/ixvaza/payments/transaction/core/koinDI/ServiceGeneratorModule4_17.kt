package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwPaymentMethodJsonAdapter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

/**
 * Factory for the payment method adapter; scope and parameters are ignored and each call builds a
 * new applier.
 */
object ServiceGeneratorModule4_17 : Lambda<GsonAdapterApplier>(2), Function2<DiScope, DiParameters, GsonAdapterApplier> {
    override fun invoke(
        p1: DiScope,
        p2: DiParameters,
    ): GsonAdapterApplier {
        // Pairs GwPaymentMethodJsonAdapter with the GwPaymentMethod type captured below.
        return GsonAdapterApplier(ServiceGeneratorModule4_17_1().type, GwPaymentMethodJsonAdapter())
    }
}
