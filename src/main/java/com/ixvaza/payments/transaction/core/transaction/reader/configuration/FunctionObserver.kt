package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Observer backed by a function; two instances are equal when they wrap the same function.
internal class FunctionObserver<T>(private val function: Function1<Any?, Unit>) :
    Observer<T>, FunctionAdapter {
    /**
     * Equality compares the wrapped function with any Observer FunctionAdapter's delegate, so
     * removing an observer can match a different wrapper of the same function.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate
    }

    /**
     * Hashes the function alone, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function
}
