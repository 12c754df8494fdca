/*
 * Wraps a list of OkHttp interceptors so they travel as one value.
 */
package com.telvavel.ixvaza.config

import okhttp3.Interceptor

class ConsumerInterceptors(val interceptors: List<Interceptor>)
