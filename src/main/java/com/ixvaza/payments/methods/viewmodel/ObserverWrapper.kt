/*
 * Adapts a Kotlin function to an Observer whose equality and hash come from the wrapped function,
 * so two wrappers around one function compare equal.
 */
package com.ixvaza.payments.methods.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function
}
