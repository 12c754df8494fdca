package com.ixvaza.features.bankAccountSetup.model.ui.viewmodel

import kotlin.Function as LiveDataObserver
import kotlin.jvm.internal.FunctionAdapter as ObserverWrapper
import androidx.lifecycle.Observer

internal class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, ObserverWrapper {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): LiveDataObserver<*> = function as LiveDataObserver<*>

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is ObserverWrapper &&
            (function as LiveDataObserver<*>) == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
