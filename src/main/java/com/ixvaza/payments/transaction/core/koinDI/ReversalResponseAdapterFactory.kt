package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwReversalResponseJsonAdapter
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.google.gson.reflect.TypeToken
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import support.LambdaBase

object ReversalResponseAdapterFactory : LambdaBase(2), Function2<DependencyScope, InjectionParameters, GsonAdapterApplier> {
    override fun invoke(bytes: DependencyScope, resource: InjectionParameters): GsonAdapterApplier = createApplier(bytes = bytes, resource = resource)

    fun createApplier(
        bytes: DependencyScope,
        resource: InjectionParameters,
    ): GsonAdapterApplier = GsonAdapterApplier(
        object : TypeToken<GwReversalResponse>() {}.type,
        GwReversalResponseJsonAdapter(),
    )
}
