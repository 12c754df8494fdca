/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package com.ixvaza.features.bankAccountSetup.model.ui.viewmodel

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

internal class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            (function as Function<*>) == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
