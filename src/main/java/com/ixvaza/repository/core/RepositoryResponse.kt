package com.ixvaza.repository.core

import com.telvavel.ixvaza.responseAdapter.IOFailureReason

sealed class RepositoryResponse<out E : Any, out T : Any> {

    open class Success<out E : Any, out T : Any>(val data: T) : RepositoryResponse<E, T>() {
        class Event<E : Any> : Success<E, Unit>(Unit)
    }

    sealed class Error<out E : Any, out S : Any> : RepositoryResponse<E, S>() {
        data class Request<out E : Any, out S : Any>(val error: E) : Error<E, S>()
        data class Response<out E : Any, out S : Any>(val message: String?) : Error<E, S>()
        data class IO<out E : Any, out S : Any>(val reason: IOFailureReason) : Error<E, S>() {
            companion object {
                fun <E : Any, S : Any> timeout() = IO<E, S>(IOFailureReason.Timeout)
                fun <E : Any, S : Any> connectionError() = IO<E, S>(IOFailureReason.ConnectionError)
                fun <E : Any, S : Any> other() = IO<E, S>(IOFailureReason.Other)
            }
        }

        class Authentication<E : Any, S : Any> : Error<E, S>()
    }

    suspend fun <EOut : Any> mapError(transform: suspend (E) -> EOut): RepositoryResponse<EOut, T> {
        return when (this) {
            is Success -> Success(data)
            is Error.Authentication -> Error.Authentication()
            is Error.IO -> Error.IO(reason)
            is Error.Request -> Error.Request(transform(error))
            is Error.Response -> Error.Response(message)
        }
    }
}
