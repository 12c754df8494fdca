/*
 * Models a repository call's outcome as a success with data or one of several error kinds; only
 * Request errors carry the caller's typed value E, which mapError rewrites while rebuilding every
 * other case.
 */
package com.ixvaza.repository.core

import com.telvavel.ixvaza.responseAdapter.IOFailureReason

sealed class RepositoryResponse<out E, out T> {

    open class Success<out E, out T>(val data: T) : RepositoryResponse<E, T>() {
        /**
         * Event is a success with no payload, always holding Unit.
         */
        class Event<E> : Success<E, Unit>(Unit)
    }

    sealed class Error<out E, out S> : RepositoryResponse<E, S>() {
        data class Request<out E, out S>(val error: E) : Error<E, S>()
        data class Response<out E, out S>(val message: String?) : Error<E, S>()
        data class IO<out E, out S>(val reason: IOFailureReason) : Error<E, S>() {
            companion object {
                /**
                 * These factories fix the failure reason, so callers supply only the type
                 * arguments.
                 */
                fun <E, S> timeout() = IO<E, S>(IOFailureReason.Timeout)
                fun <E, S> connectionError() = IO<E, S>(IOFailureReason.ConnectionError)
                fun <E, S> other() = IO<E, S>(IOFailureReason.Other)
            }
        }

        class Authentication<E, S> : Error<E, S>()
    }

    suspend fun <EOut> mapError(transform: suspend (E) -> EOut): RepositoryResponse<EOut, T> {
        // Each branch rebuilds the value so its E type can change, and transform runs only for
        // Request errors; an Event comes back as a plain Success holding Unit.
        return when (this) {
            is Success -> Success(data)
            is Error.Authentication -> Error.Authentication()
            is Error.IO -> Error.IO(reason)
            is Error.Request -> Error.Request(transform(error))
            is Error.Response -> Error.Response(message)
        }
    }
}
