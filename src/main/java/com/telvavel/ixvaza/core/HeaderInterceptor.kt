/*
 * OkHttp interceptor that copies each outgoing request, sets the same value under every listed
 * header name, and passes the copy down the chain.
 */
package com.telvavel.ixvaza.core

import okhttp3.Interceptor
import okhttp3.Response

open class HeaderInterceptor(
    private val headerNames: List<String>,
    var value: String? = null
) : Interceptor {

    constructor(name: String, value: String? = null) : this(listOf(name), value)

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // Headers are only set while a non-empty value is present
        headerNames.forEach { name ->
            if (!value.isNullOrEmpty()) {
                // Because value is a mutable var read on every request, changing it affects later
                // calls; header() replaces any existing value for that name.
                requestBuilder.header(name, value!!)
            }
        }

        val request = requestBuilder
            .method(original.method, original.body)
            .build()
        return chain.proceed(request)
    }
}
