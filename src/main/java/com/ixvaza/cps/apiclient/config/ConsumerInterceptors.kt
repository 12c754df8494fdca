/*
 * Holds a caller-supplied list of OkHttp interceptors and returns that same list unchanged.
 */
package com.ixvaza.cps.apiclient.config

import okhttp3.Interceptor

class ConsumerInterceptors(private val interceptorList: List<Interceptor>) {
    val interceptors: List<Interceptor>
        get() {
            return interceptorList
        }
}
