/*
 * Koin definition lambda that produces the GsonAdapterApplier for GwCardHolderAuthenticationMethod
 * by combining its captured type with a new GwCardHolderAuthenticationMethodJsonAdapter.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwCardHolderAuthenticationMethodJsonAdapter
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwCardHolderAuthenticationMethodAdapterDefinition :
    Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    /**
     * Both arguments are unused, and a fresh adapter is built on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val adapter = GwCardHolderAuthenticationMethodJsonAdapter()
        val type: Type = GwCardHolderAuthenticationMethodAdapterTypeToken().type
        return GsonAdapterApplier(type, adapter)
    }
}
