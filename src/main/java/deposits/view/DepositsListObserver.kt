package deposits.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer]; equal to any other adapter of the same function.
 */
internal class DepositsListObserver(private val observerFunction: Function1<Any?, Unit>) : Observer<Any?>,
	FunctionAdapter {
	override fun equals(other: Any?): Boolean {
		// Equality rests on the wrapped function, so removing an observer with a fresh adapter of
		// the same function still matches.
		if ((other is Observer<*>) && (other is FunctionAdapter))
			return getFunctionDelegate() == other.getFunctionDelegate()
		return false
	}

	/**
	 * Hashes the same function that equals compares, keeping both consistent.
	 */
	override fun hashCode(): Int {
		return observerFunction.hashCode()
	}

	override fun onChanged(value: Any?) {
		observerFunction.invoke(value)
	}

	override fun getFunctionDelegate(): Function<*> =
		observerFunction
}
