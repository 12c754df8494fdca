package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function; equality follows the function.
internal class FunctionObserver<T : Any?>(
	private val function: (T?) -> Unit,
) : Observer<T>, FunctionAdapter {

	/**
	 * Equal to any observer adapting the same function, so a second wrapper around one lambda
	 * matches the first when observers are compared.
	 */
	override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
			function == other.functionDelegate

	override fun hashCode() = function.hashCode()

	override fun onChanged(t: T) = function(t)

	override fun getFunctionDelegate(): Function<*> =
		function

}
