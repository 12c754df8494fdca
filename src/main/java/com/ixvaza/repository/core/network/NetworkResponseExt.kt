/*
 * Converts network-layer results into the repository result type by matching each response variant
 * to its repository counterpart. The first and third functions pass success data through
 * unchanged, and the second discards it for a Unit event. The third sends every error variant
 * through a caller-supplied mapping instead of the fixed one.
 */
package com.ixvaza.repository.core.network

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.repository.core.RepositoryResponse

fun <E, T> NetworkResponse<E, T>.toRepositoryResponse(): RepositoryResponse<E, T> =
    when (this) {
        is NetworkResponse.Success -> RepositoryResponse.Success(data)

        is NetworkResponse.Error.ApiError -> RepositoryResponse.Error.Request(error)

        is NetworkResponse.Error.Authentication -> RepositoryResponse.Error.Authentication()

        is NetworkResponse.Error.BadResponse -> RepositoryResponse.Error.Response(message)

        is NetworkResponse.Error.IOFailure -> RepositoryResponse.Error.IO(reason)
    }

/**
 * Its error branches are the same as in the first function, so only the successful payload is lost
 * here.
 */
fun  <E, T> NetworkResponse<E, T>.toRepositoryResponseEvent(): RepositoryResponse<E, Unit> =
    when (this) {
        is NetworkResponse.Success -> RepositoryResponse.Success.Event()

        is NetworkResponse.Error.ApiError -> RepositoryResponse.Error.Request(error)

        is NetworkResponse.Error.Authentication -> RepositoryResponse.Error.Authentication()

        is NetworkResponse.Error.BadResponse -> RepositoryResponse.Error.Response(message)

        is NetworkResponse.Error.IOFailure -> RepositoryResponse.Error.IO(reason)
    }

/**
 * Any response that is not Success goes to transform, so the caller decides the error shape.
 */
fun <E, T> NetworkResponse<E, T>.toRepositoryResponse(
    transform: (NetworkResponse.Error<E, T>) -> RepositoryResponse.Error<E, T>
): RepositoryResponse<E, T> =
    when (this) {
        is NetworkResponse.Success -> RepositoryResponse.Success(data)
        is NetworkResponse.Error<E, T> -> transform(this)
    }
