/*
 * Koin definition lambda that pairs the nested GwAmount.Tip type with a new
 * GwAmountTipJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwAmountTipJsonAdapter
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwAmountTipAdapterDefinition : Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * Both arguments are ignored, and the type comes from the TypeToken subclass, so it names
     * GwAmount.Tip.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val adapter = GwAmountTipJsonAdapter()
        val type: Type = GwAmountTipAdapterTypeToken().type
        return GsonAdapterApplier(type, adapter)
    }
}
