/*
 * Koin definition lambda that returns GwCancel's captured type paired with a newly built
 * GwCancelJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwCancelJsonAdapter
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwCancelAdapterDefinition : Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * Scope and parameters are not consulted, and each call builds a separate adapter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val adapter = GwCancelJsonAdapter()
        val type: Type = GwCancelAdapterTypeToken().type
        return GsonAdapterApplier(type, adapter)
    }
}
