/*
 * Sealed result with three cases: a success that carries a response, a single shared closed
 * object, and an error holding a string.
 */
package com.telvavel.ixvaza.core.sse.response

sealed class SSEResponseStatus
{
    class OnSuccess(val sseResponse:SSEResponse):SSEResponseStatus()
    {}
    object OnClosed:SSEResponseStatus()
    {}
    class OnError(val errorResponse:String):SSEResponseStatus(){}
}
