/*
 * Converts a network-layer response into one of three repository-layer result shapes: an Either, a
 * RepositoryResponse that carries the payload, or a payload-free event. All three functions map
 * the five NetworkResponse cases the same way. The API error body of type E becomes a Request
 * error, the bad-response message becomes a Response error, and the IO failure reason becomes an
 * IO error. Each when has no else branch, so a new NetworkResponse case stops these from compiling
 * until it is mapped here.
 */
package com.ixvaza.cps.repository.core.network

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.cps.repository.core.RepositoryError
import com.ixvaza.repository.core.RepositoryResponse
import o.Either

/**
 * Success becomes Right with its data; every error becomes Left with a RepositoryError, and the
 * error body keeps its type E.
 */
fun <E,T> NetworkResponse<E,T>.toRepositoryEither(): Either<RepositoryError<E>, T>{

    return when (this) {
        is NetworkResponse.Success -> {
            Either.Right(data)
        }
        is NetworkResponse.Error.ApiError -> {
            Either.Left(RepositoryError.Request(error))
        }
        is NetworkResponse.Error.Authentication -> {
            // Authentication carries no detail through, so a new empty
            // RepositoryError.Authentication is built.
            Either.Left(RepositoryError.Authentication())
        }
        is NetworkResponse.Error.BadResponse -> {
            Either.Left(RepositoryError.Response(message))
        }
        is NetworkResponse.Error.IOFailure -> {
            Either.Left(RepositoryError.IO(reason))
        }
    }
}

/**
 * The success payload is dropped, so T appears only in the receiver type and any Success yields an
 * Event of Unit.
 */
fun <E,T> NetworkResponse<E,T>.toRepositoryResponseEvent():RepositoryResponse<E,Unit>{
    return when (this) {
        is NetworkResponse.Success -> {
            RepositoryResponse.Success.Event()
        }
        is NetworkResponse.Error.ApiError -> {
            RepositoryResponse.Error.Request(error)
        }
        is NetworkResponse.Error.Authentication -> {
            RepositoryResponse.Error.Authentication()
        }
        is NetworkResponse.Error.BadResponse -> {
            RepositoryResponse.Error.Response(message)
        }
        is NetworkResponse.Error.IOFailure -> {
            RepositoryResponse.Error.IO(reason)
        }
    }
}

/**
 * Unlike the event variant, the success data is kept and the result keeps type T.
 */
fun <E,T> NetworkResponse<E,T>.toRepositoryResponse():RepositoryResponse<E,T>{

    return when (this) {
        is NetworkResponse.Success -> {
            RepositoryResponse.Success(data)
        }
        is NetworkResponse.Error.ApiError -> {
            RepositoryResponse.Error.Request(error)
        }
        is NetworkResponse.Error.Authentication -> {
            RepositoryResponse.Error.Authentication()
        }
        is NetworkResponse.Error.BadResponse -> {
            RepositoryResponse.Error.Response(message)
        }
        is NetworkResponse.Error.IOFailure -> {
            RepositoryResponse.Error.IO(reason)
        }
    }
}
