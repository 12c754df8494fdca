/*
 * Adapts a Kotlin function to a LiveData Observer and forwards every emitted value to it.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MaterialSaleObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Adapters wrapping equal functions compare equal, with a matching hashCode, so removeObserver
     * called with a new adapter over the same function finds the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
