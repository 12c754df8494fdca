/*
 * Turns failed HTTP calls into NetworkResponse.Error values: a 401 status gives an authentication
 * error, any other status goes through parseBody, and a thrown exception is sorted by its type
 * into one of three IOFailure kinds.
 */
package com.ixvaza.cps.apiclient.core

import com.telvavel.ixvaza.responseAdapter.NetworkErrorApiHandler
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.net.SocketTimeoutException

class DefaultNetworkErrorApiHandler(private val baseUrl: String) : NetworkErrorApiHandler {

    @Suppress("LabeledExpression")
    override fun <E, S> handleError(
        errorConverter: Converter<ResponseBody, E>,
        code: Int,
        errorBody: ResponseBody?
    ): NetworkResponse.Error<E, S> {
        // The 401 check comes first, so an authentication failure never reads or converts its
        // body.
        return if (code == 401) {
            NetworkResponse.Error.Authentication()
        } else {
            // Every failure inside parseBody comes out as BadResponseException, so this one catch
            // covers null, empty and unconvertible bodies alike.
            try {
                parseBody(errorBody, errorConverter)
            } catch (e: BadResponseException) {
                NetworkResponse.Error.BadResponse(baseUrl)
            }
        }
    }

    override fun <E, S> handleError(throwable: Throwable): NetworkResponse.Error<E, S> = when (throwable) {
        is SocketTimeoutException -> NetworkResponse.Error.IOFailure.timeout()
        is IOException -> NetworkResponse.Error.IOFailure.connectionError()
        else -> NetworkResponse.Error.IOFailure.other()
    }

    private fun <E, S> parseBody(
        errorBody: ResponseBody?,
        errorConverter: Converter<ResponseBody, E>
    ) = if (errorBody == null || errorBody.contentLength() == 0L) {
        throw BadResponseException()
    } else {
        val mappedError = try {
            errorConverter.convert(errorBody) ?: throw BadResponseException()
        } catch (e: Exception) {
            throw BadResponseException()
        }
        NetworkResponse.Error.ApiError<E, S>(mappedError)
    }

    private class BadResponseException : RuntimeException()
}
