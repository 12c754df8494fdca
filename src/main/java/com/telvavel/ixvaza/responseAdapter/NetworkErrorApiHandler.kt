/*
 * Declares how failures become NetworkResponse.Error values: one overload maps thrown exceptions,
 * the other maps an HTTP code and an optional body that the given converter decodes.
 */
package com.telvavel.ixvaza.responseAdapter

import okhttp3.ResponseBody
import retrofit2.Converter

interface NetworkErrorApiHandler {

    fun <E, S> handleError(throwable: Throwable): NetworkResponse.Error<E, S>

    fun <E, S> handleError(converter: Converter<ResponseBody, E>,
                                       code: Int,
                                       body: ResponseBody?): NetworkResponse.Error<E, S>

}
