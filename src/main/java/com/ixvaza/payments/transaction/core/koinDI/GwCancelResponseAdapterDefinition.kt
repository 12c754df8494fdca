/*
 * Koin definition lambda that pairs GwCancelResponse's captured type with a new
 * GwCancelResponseJsonAdapter and ignores the injected scope and parameters.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwCancelResponseJsonAdapter
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwCancelResponseAdapterDefinition : Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * The adapter takes no constructor arguments, so nothing is resolved from Koin here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val adapter = GwCancelResponseJsonAdapter()
        val type: Type = GwCancelResponseAdapterTypeToken().type
        return GsonAdapterApplier(type, adapter)
    }
}
