/*
 * Builds a ServiceGenerator whose Gson uses a fixed date pattern plus caller-supplied adapters,
 * and whose OkHttp authenticator is Authenticator.NONE. The constructor forwards all five
 * dependencies unchanged to ServiceGenerator, and create prepares the GsonBuilder before calling
 * it.
 */
package com.telvavel.ixvaza.core

import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.network.host.HostProvider
import com.google.gson.GsonBuilder
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import okhttp3.Authenticator

class AuthenticatorServiceGenerator constructor(
    private val hostProvider: HostProvider,
    private val gsonBuilder: GsonBuilder,
    private val consumerInterceptors: ConsumerInterceptors,
    private val authenticator: okhttp3.Authenticator,
    private val responseAdapterFactory: NetworkResponseAdapterFactory
) : ServiceGenerator(hostProvider, gsonBuilder, consumerInterceptors, authenticator, responseAdapterFactory) {
    companion object {
        fun create(
            hostProvider: HostProvider,
            types: List<GsonAdapterApplier>,
            consumerInterceptors: ConsumerInterceptors,
            responseAdapterFactory: NetworkResponseAdapterFactory
        ): AuthenticatorServiceGenerator {
            val gsonBuilder = GsonBuilder()
            // The pattern joins date and time with a hyphen instead of a space or T.
            gsonBuilder.setDateFormat("yyyy-MM-dd-HH:mm:ss")
            // map is used only for its side effect: each applier registers on the shared builder
            // in list order, and the returned list is discarded.
            types.map { it.apply(gsonBuilder) }
            return AuthenticatorServiceGenerator(
                hostProvider,
                gsonBuilder,
                consumerInterceptors,
                Authenticator.NONE,
                responseAdapterFactory
            )
        }
    }
}
