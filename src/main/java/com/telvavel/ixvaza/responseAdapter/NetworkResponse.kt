package com.telvavel.ixvaza.responseAdapter

/**
 * Result of a call: Success carries the decoded body S, Error carries the decoded API error E or a
 * transport cause.
 */
sealed class NetworkResponse<out E : Any, out S : Any> {

    data class Success<out E : Any, out S : Any>(val data: S) : NetworkResponse<E, S>() {
        companion object {
            /**
             * For endpoints with no content, such as a 204 reply.
             */
            fun <E : Any> event(): Success<E, Unit> {
                return NetworkResponse.Success(Unit)
            }
        }
    }

    sealed class Error<out E : Any, out S : Any> : NetworkResponse<E, S>() {
        data class ApiError<out E : Any, out S : Any>(val error: E) : Error<E, S>()

        data class BadResponse<out E : Any, out S : Any>(val message: String?) : Error<E, S>()

        /**
         * Carries no data, so instances are not equal to each other.
         */
        class Authentication<out E : Any, out S : Any> : Error<E, S>()

        /**
         * Factories fix the reason so callers need not name IOFailureReason directly.
         */
        data class IOFailure<out E : Any, out S : Any>(val reason: IOFailureReason) : Error<E, S>() {
            companion object {
                fun <E : Any, S : Any> timeout(): IOFailure<E, S> {
                    return NetworkResponse.Error.IOFailure(IOFailureReason.Timeout)
                }

                fun <E : Any, S : Any> connectionError(): IOFailure<E, S> {
                    return NetworkResponse.Error.IOFailure(IOFailureReason.ConnectionError)
                }

                fun <E : Any, S : Any> other(): IOFailure<E, S> {
                    return NetworkResponse.Error.IOFailure(IOFailureReason.Other)
                }
            }
        }
    }
}
