/*
 * Intercepts OkHttp calls flagged by the SSE_REQUEST header. It strips the flag, sends the
 * request, reads a subscription URL from the successful JSON body, and blocks the calling thread
 * until the listener returns a final message, which becomes the response body. A listener error
 * becomes a 500 response carrying the error text. Any exception during parsing or listening gives
 * a plain 500 and closes the SSE connection. Unflagged requests pass through unchanged.
 */
package com.telvavel.ixvaza.core.sse

import com.telvavel.ixvaza.core.sse.response.SSEResponseStatus
import com.telvavel.ixvaza.core.sse.util.sseUrlToString
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody

class SSEInterceptor(private val listener: SingleMessageSSEListener) : Interceptor {
    companion object {
        const val SSE_REQUEST = "SSE_REQUEST"
        const val SUBSCRIPTION_URL = "subscriptionUrl"
        val APPLICATION_JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val isSSE = request.header(SSE_REQUEST)
        // Any non-empty header value marks the call, and the header is removed so it is not sent
        // to the server.
        if (isSSE.isNullOrEmpty().not()) {
            request = request.newBuilder().removeHeader(SSE_REQUEST).build()
            var response = chain.proceed(request)
            if (response.isSuccessful) {
                // The first response carries the subscription URL; the final message replaces its body
                runBlocking {
                    try {
                        val stringResponse = response.body?.byteStream()?.let { sseUrlToString(it) }
                        // Expects a JSON object with a subscriptionUrl string; a missing key or a
                        // body that is not an object throws and falls into the catch below.
                        val url = JsonParser.parseString(stringResponse).asJsonObject[SUBSCRIPTION_URL].asString
                        response = when (val onRequest = listener.onRequest(url)) {
                            is SSEResponseStatus.OnSuccess -> response.newBuilder()
                                .body(
                                    ResponseBody.create(
                                        APPLICATION_JSON,
                                        onRequest.sseResponse.message
                                    )
                                ).build()
                            is SSEResponseStatus.OnError -> response.newBuilder()
                                .code(500).body(
                                    ResponseBody.create(
                                        APPLICATION_JSON,
                                        onRequest.errorResponse
                                    )
                                ).build()
                            else -> response
                        }
                    } catch (e: Exception) {
                        // Forces code 500 and then has the listener close its SSE connection.
                        response = response.newBuilder().code(500).build()
                        listener.closeSseConnection()
                    }
                }
            }
            return response
        }
        return chain.proceed(request)
    }
}
