/*
 * Wraps a Retrofit Call so that HTTP errors and transport failures reach the caller's onResponse
 * as a NetworkResponse; this code never calls onFailure. A successful response with a body, or a
 * successful 204, becomes Success. Any other response has its error body rewritten as JSON, tagged
 * with the HTTP code under errorCodeKey, and handed to the error handler with the converter. Only
 * enqueue is supported, while cancel, clone, request and timeout pass through to the delegate.
 */
package com.telvavel.ixvaza.responseAdapter

import okhttp3.Request
import okhttp3.ResponseBody

import okio.Timeout

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class NetworkResponseCall<E, S>(private val delegate: Call<S>,
                                            private val converter: Converter<ResponseBody, E>,
                                            private val errorHandler: NetworkErrorApiHandler,
                                            private val errorCodeKey: String) : Call<NetworkResponse<E, S>> {
    override fun enqueue(callback: Callback<NetworkResponse<E, S>>) {
        return delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val code = response.code()

                // a successful 204 has no body, so Unit stands in for it
                val bodyResult: Any? = if (response.isSuccessful && response.code() == 204) {
                    Unit
                } else {
                    body
                }

                // A successful non-204 response with a null body also lands in the error branch,
                // where errorBody() is null, so the handler receives a null body.
                val networkResponse = if (response.isSuccessful && bodyResult != null) {
                    @Suppress("UNCHECKED_CAST")
                    NetworkResponse.Success<E, S>(bodyResult as S)
                } else {
                    val errorBodyString = response.errorBody()
                    val errorBody = errorBodyString?.let {
                        // A body that is empty or not a JSON object is replaced with an empty
                        // object, so an HTML 502 page becomes an object holding only 502 under
                        // errorCodeKey.
                        val json = try {
                            JSONObject(it.string())
                        } catch (e: Exception) {
                            JSONObject()
                        }
                        // This overwrites any field the server already sent under the same key.
                        json.put(errorCodeKey, code)

                        // A new body is needed because string() has already read the original, and
                        // the new body keeps the original content type.
                        ResponseBody.create(errorBodyString.contentType(), json.toString())
                    }

                    errorHandler.handleError<E, S>(converter, code, errorBody)
                }

                // Errors are wrapped in Response.success too, so callers inspect the
                // NetworkResponse subtype rather than the HTTP status.
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // Transport exceptions such as timeouts are mapped by the handler and delivered
                // through onResponse as well.
                val networkResponse = errorHandler.handleError<E, S>(throwable)
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
            }

        })
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * Clones the delegate so the copy can be enqueued on its own, sharing the same converter,
     * handler and key.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), converter, errorHandler, errorCodeKey)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<NetworkResponse<E, S>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
