/*
 * Acts as a Retrofit call adapter: it reports the success body type and wraps each raw Call in a
 * NetworkResponseCall. It passes along the error-body converter, the error handler and the key
 * used to tag error bodies with the HTTP code.
 */
package com.telvavel.ixvaza.responseAdapter

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkResponseAdapter<E : Any, S : Any>(private val type: Type,
                                               private val converter: Converter<ResponseBody, E>,
                                               private val errorHandler: NetworkErrorApiHandler,
                                               private val errorCodeKey: String) : CallAdapter<S, Call<NetworkResponse<E, S>>> {

    /**
     * Retrofit uses this type to pick the converter for successful bodies.
     */
    override fun responseType() = type

    override fun adapt(call: Call<S>): Call<NetworkResponse<E, S>> {
        return NetworkResponseCall(call, converter, errorHandler, errorCodeKey)
    }
}
