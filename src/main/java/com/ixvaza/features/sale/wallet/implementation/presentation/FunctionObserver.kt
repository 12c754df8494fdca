/*
 * Adapts a Kotlin function into a lifecycle Observer. Equality and hash code follow the wrapped
 * function, so two wrappers of the same function compare equal. This lets an observer be found and
 * removed through a fresh wrapper.
 */
package com.ixvaza.features.sale.wallet.implementation.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(p0: T) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
