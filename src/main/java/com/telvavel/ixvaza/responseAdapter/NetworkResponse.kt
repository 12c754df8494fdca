/*
 * Models a call's outcome as either Success carrying data of type S or one of four Error kinds: a
 * decoded API error of type E, a bad response with an optional message, an authentication failure,
 * or an I/O failure with a reason.
 */
package com.telvavel.ixvaza.responseAdapter

sealed class NetworkResponse<out E, out S> {

    data class Success<out E, out S>(val data: S) : NetworkResponse<E, S>() {
        companion object {
            /**
             * Builds a success whose data is Unit, for calls that return no body.
             */
            fun <E> event(): Success<E, Unit> {
                return NetworkResponse.Success(Unit)
            }
        }
    }

    sealed class Error<out E, out S> : NetworkResponse<E, S>() {
        data class ApiError<out E, out S>(val error: E) : Error<E, S>()

        data class BadResponse<out E, out S>(val message: String?) : Error<E, S>()

        /**
         * This is not a data class and has no fields, so two instances compare equal only if they
         * are the same object.
         */
        class Authentication<out E, out S> : Error<E, S>()

        data class IOFailure<out E, out S>(val reason: IOFailureReason) : Error<E, S>() {
            companion object {
                /**
                 * These factories fix the reason, so callers only choose the type parameters.
                 */
                fun <E, S> timeout(): IOFailure<E, S> {
                    return NetworkResponse.Error.IOFailure(IOFailureReason.Timeout)
                }

                fun <E, S> connectionError(): IOFailure<E, S> {
                    return NetworkResponse.Error.IOFailure(IOFailureReason.ConnectionError)
                }

                fun <E, S> other(): IOFailure<E, S> {
                    return NetworkResponse.Error.IOFailure(IOFailureReason.Other)
                }
            }
        }
    }
}
