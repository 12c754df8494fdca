package com.ixvaza.features.bankAccountSetup.model.ui.viewmodel

import support.LiveDataObserver
import support.ObserverWrapper
import support.ValueObserver

internal class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : ValueObserver<Any?>, ObserverWrapper {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun functionDelegate(): LiveDataObserver<*> = function as LiveDataObserver<*>

    override fun equals(other: Any?): Boolean {
        return other is ValueObserver<*> && other is ObserverWrapper &&
            (function as LiveDataObserver<*>) == other.functionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
