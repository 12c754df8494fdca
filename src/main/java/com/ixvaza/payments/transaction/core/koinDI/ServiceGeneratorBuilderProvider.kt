/*
 * Koin definition function that gathers an endpoint provider, every registered Gson adapter
 * applier, consumer interceptors and a response adapter factory from the scope, builds a
 * ServiceGeneratorBuilder from them and returns the result of build().
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.apiclient.config.ConsumerInterceptors
import com.ixvaza.cps.apiclient.config.EndpointProvider
import com.ixvaza.cps.apiclient.core.ServiceGeneratorBuilder
import com.ixvaza.cps.apiclient.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve
import support.resolveAll

internal object ServiceGeneratorBuilderProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // resolveAll collects every GsonAdapterApplier definition, while the other three
        // dependencies each resolve to one instance; the declared return type is Any, so callers
        // must cast the built object themselves.
        return ServiceGeneratorBuilder(scope.resolve(EndpointProvider::class, null, null) as EndpointProvider, scope.resolveAll(GsonAdapterApplier::class), scope.resolve(ConsumerInterceptors::class, null, null) as ConsumerInterceptors, scope.resolve(NetworkResponseAdapterFactory::class, null, null) as NetworkResponseAdapterFactory).build()
    }
}
