/*
 * Bundles the endpoint, interceptors and authenticator for an API client, with a mutable builder
 * that collects interceptors and wraps them in ConsumerInterceptors at build time.
 */
package com.ixvaza.payments.transaction.core.configuration

import com.ixvaza.cps.apiclient.config.ConsumerInterceptors
import okhttp3.Authenticator
import okhttp3.Interceptor

data class ApiConfiguration(
    val endpoint: String,
    val lastToAddInterceptors: ConsumerInterceptors,
    val authenticator: Authenticator,
) {

    class Builder {
        private val interceptors = mutableListOf<Interceptor>()
        /**
         * Defaults to Authenticator.NONE, so without setAuthenticator no credentials are sent when
         * a server asks for authentication.
         */
        private var authenticator: Authenticator = Authenticator.NONE

        fun setAuthenticator(authenticator: Authenticator): Builder = apply {
            this.authenticator = authenticator
        }

        /**
         * Each call appends, keeping the order added and any duplicates.
         */
        fun addLastToAddInterceptor(interceptor: Interceptor): Builder = apply {
            interceptors.add(interceptor)
        }

        fun build(endpoint: String): ApiConfiguration =
            ApiConfiguration(
                endpoint = endpoint,
                lastToAddInterceptors = ConsumerInterceptors(interceptors),
                authenticator = authenticator,
            )
    }
}
