/*
 * Bridges Retrofit's CallAdapter contract to NetworkResponseCall: responseType reports the success
 * body type S, so Retrofit converts successful bodies into S, and adapt wraps each original Call
 * together with the error-body converter, error handler and tag.
 */
package com.ixvaza.cps.apiclient.responseAdapter

import com.telvavel.ixvaza.responseAdapter.NetworkErrorApiHandler
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.telvavel.ixvaza.responseAdapter.NetworkResponseCall
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkResponseAdapter<E, S>(
    private val responseType: Type,
    private val converter: Converter<ResponseBody, E>,
    private val errorHandler: NetworkErrorApiHandler,
    private val tag: String,
) : CallAdapter<S, Call<NetworkResponse<E, S>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<S>): Call<NetworkResponse<E, S>> {
        return NetworkResponseCall(call, converter, errorHandler, tag)
    }
}
