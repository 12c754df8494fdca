/*
 * Builds one Retrofit instance at construction from a host, a Gson builder, interceptors, an
 * authenticator and a call adapter factory, then creates API service implementations from it. The
 * companion create() first prepares the GsonBuilder with a date format and the registered
 * adapters, and only then is the builder used. The init block pins certificates for the host, sets
 * the base URL, converter and call adapter, and builds the OkHttp client with the interceptors,
 * the authenticator and the timeouts.
 */
package com.telvavel.ixvaza.core

import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.network.host.HostProvider
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class ServiceGenerator(
    private val hostProvider: HostProvider,
    private val gsonBuilder: GsonBuilder,
    private val consumerInterceptors: ConsumerInterceptors,
    private val authenticator: Authenticator,
    private val responseAdapterFactory: NetworkResponseAdapterFactory
) {

    companion object {
        /**
         * In seconds; used for both the connect and read timeouts.
         */
        const val DEFAULT_TIMEOUT: Long = 120

        fun create(
            hostProvider: HostProvider,
            adapters: List<GsonAdapterApplier>,
            consumerInterceptors: ConsumerInterceptors,
            authenticator: Authenticator,
            responseAdapterFactory: NetworkResponseAdapterFactory
        ): ServiceGenerator {
            val builder = GsonBuilder()
            // Set before the adapters run, so an applier that sets its own date format can
            // override it.
            builder.setDateFormat("yyyy-MM-dd-HH:mm:ss")
            adapters.forEach {
                it.apply(builder)
            }
            return ServiceGenerator(
                hostProvider,
                builder,
                consumerInterceptors,
                authenticator,
                responseAdapterFactory
            )
        }
    }


    private val certificatePinner: CertificatePinner
    private val retrofitBuilder: Retrofit.Builder
    private val retrofit: Retrofit

    init {
        val builder = CertificatePinner.Builder()
        // With no pinned certificates the pinner is empty and pins nothing; otherwise each hash is
        // pinned to the host part of the host's url.
        hostProvider.provideHost().pinnedCertificate?.forEach {
            builder.add(hostProvider.provideHost().url.host, it.getTypedHash())
        }
        certificatePinner = builder.build()

        retrofitBuilder = Retrofit.Builder()
            .baseUrl(hostProvider.provideHost().host)
            .addCallAdapterFactory(responseAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))

        val okHttpBuilder = OkHttpClient.Builder()
            .certificatePinner(certificatePinner)

        // Interceptors are added in list order, which is the order OkHttp runs them on each
        // request.
        consumerInterceptors.interceptors.forEach { okHttpBuilder.addInterceptor(it) }

        okHttpBuilder.authenticator(authenticator)

        okHttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)

        retrofit = retrofitBuilder.client(okHttpBuilder.build()).build()
    }

    @Throws(IllegalStateException::class)
    inline fun <reified S> createService(): S {
        return createService(S::class.java)
    }

    fun <S> createService(clazz: Class<S>): S {
        return retrofit.create(clazz)
    }

}
