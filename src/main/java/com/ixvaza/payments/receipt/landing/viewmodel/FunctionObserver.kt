/*
 * Lets a one-argument function be registered as a lifecycle Observer: each changed value is passed
 * to the function, and its return value is discarded.
 */
package com.ixvaza.payments.receipt.landing.viewmodel


import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

    // Adapts a function to an observer; equality and hash code follow the wrapped function.
    private class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function as Function<*>

        /**
         * Any observer that is also a FunctionAdapter with an equal delegate counts as equal,
         * whatever its own class is.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && (function as Function<*>) == other.getFunctionDelegate()

        override fun hashCode(): Int = (function as Function<*>).hashCode()

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }
    }
