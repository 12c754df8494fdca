/*
 * Supplies a Koin definition that registers a new GwReversalResponseJsonAdapter for
 * GwReversalResponse through a GsonAdapterApplier; invoke just delegates to createApplier.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwReversalResponseJsonAdapter
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.google.gson.reflect.TypeToken
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase

object ReversalResponseAdapterFactory : LambdaBase(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(bytes: Scope, resource: ParametersHolder): GsonAdapterApplier = createApplier(bytes = bytes, resource = resource)

    /**
     * Scope and parameters play no part in the result, so each resolution yields a separate
     * adapter; the anonymous TypeToken subclass records GwReversalResponse as a Type.
     */
    fun createApplier(
        bytes: Scope,
        resource: ParametersHolder,
    ): GsonAdapterApplier = GsonAdapterApplier(
        object : TypeToken<GwReversalResponse>() {}.type,
        GwReversalResponseJsonAdapter(),
    )
}
