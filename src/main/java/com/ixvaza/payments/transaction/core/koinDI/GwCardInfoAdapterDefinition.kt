/*
 * Koin definition lambda that pairs GwCardInfo's captured type with a new GwCardInfoJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwCardInfoJsonAdapter
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwCardInfoAdapterDefinition : Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * Scope and parameters are ignored, and nothing is cached, so each call builds a new adapter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val adapter = GwCardInfoJsonAdapter()
        val type: Type = GwCardInfoAdapterTypeToken().type
        return GsonAdapterApplier(type, adapter)
    }
}
