/*
 * Subclass of ServiceGenerator whose own companion create() builds the GsonBuilder the same way,
 * with the same date format followed by the given adapters, and returns a V4ServiceGenerator.
 */
package com.telvavel.ixvaza.core

import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.network.host.HostProvider
import com.google.gson.GsonBuilder
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import okhttp3.Authenticator

/**
 * Adds no members of its own; all Retrofit setup happens in the parent's init block when this
 * constructor runs.
 */
class V4ServiceGenerator(
    private val hostProvider: HostProvider,
    private val gsonBuilder: GsonBuilder,
    private val consumerInterceptors: ConsumerInterceptors,
    private val authenticator: Authenticator,
    private val responseAdapterFactory: NetworkResponseAdapterFactory
) : ServiceGenerator(hostProvider, gsonBuilder, consumerInterceptors, authenticator, responseAdapterFactory) {

    companion object {
        fun create(
            hostProvider: HostProvider,
            adapters: List<GsonAdapterApplier>,
            consumerInterceptors: ConsumerInterceptors,
            authenticator: Authenticator,
            responseAdapterFactory: NetworkResponseAdapterFactory
        ): V4ServiceGenerator {
            val builder = GsonBuilder()
            builder.setDateFormat("yyyy-MM-dd-HH:mm:ss")
            adapters.forEach {
                // Runs after setDateFormat, so the appliers can change the builder before Gson is
                // created in the parent's init block.
                it.apply(builder)
            }
            return V4ServiceGenerator(
                hostProvider,
                builder,
                consumerInterceptors,
                authenticator,
                responseAdapterFactory
            )
        }
    }

}
