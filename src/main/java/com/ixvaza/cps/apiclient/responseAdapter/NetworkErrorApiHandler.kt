/*
 * Declares how failures become NetworkResponse.Error: from a thrown exception, or from an HTTP
 * status code, raw body and error-body converter.
 */
package com.ixvaza.cps.apiclient.responseAdapter

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import okhttp3.ResponseBody
import retrofit2.Converter

interface NetworkErrorApiHandler {
    fun <E, S> handleError(throwable: Throwable): NetworkResponse.Error<E, S>
    fun <E, S> handleError(converter: Converter<ResponseBody, E>, code: Int, body: ResponseBody): NetworkResponse.Error<E, S>
}
