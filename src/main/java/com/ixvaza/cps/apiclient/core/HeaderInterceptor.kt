/*
 * OkHttp interceptor that sets each configured header name to the current value on every outgoing
 * request, then passes the request on with its original method and body.
 */
package com.ixvaza.cps.apiclient.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for agregate custom header to all the request
 * @param headerNames
 */
open class HeaderInterceptor(
    private val headerNames: List<String>,
    open var value: String? = null
) : Interceptor {

    // Auxiliary Constructor (only one header name)
    constructor(headerName: String, value: String? = null) : this(listOf(headerName), value)
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        for (header in headerNames) {
            // value is read again on each request, so changes to the open var apply to the next
            // call; null or empty means no header is set.
            val nonEmptyNonNullValue = value?.takeIf { it.isNotEmpty() }
            if (nonEmptyNonNullValue != null) {
                // header() replaces any existing value under that name instead of adding a second
                // one.
                requestBuilder.header(header, nonEmptyNonNullValue)
            }
        }
        val requestBody = originalRequest.body
        val requestMethod = originalRequest.method
        return chain.proceed(requestBuilder.method(requestMethod, requestBody).build())
    }

}
