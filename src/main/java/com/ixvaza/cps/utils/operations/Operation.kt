package com.ixvaza.cps.utils.operations

sealed class Operation<out E, out T> {

    open class Success<out E, out T>(val value: T) : Operation<E, T>() {
        class Event<out E> : Success<E, Unit>(Unit)
    }

    class Error<out E, out T>(val error: E) : Operation<E, T>()

    class Loading<out E, out T> : Operation<E, T>()
}
