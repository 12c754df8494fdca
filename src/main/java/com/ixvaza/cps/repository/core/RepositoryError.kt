package com.ixvaza.cps.repository.core

import com.telvavel.ixvaza.responseAdapter.IOFailureReason

/** Why a repository call failed, for results carried in an Either. */
sealed class RepositoryError<out E> {
    data class Request<out E>(val error: E) : RepositoryError<E>()
    data class Response<out E>(val message: String?) : RepositoryError<E>()
    data class IO<out E>(val reason: IOFailureReason) : RepositoryError<E>()
    class Authentication<out E> : RepositoryError<E>()
}
