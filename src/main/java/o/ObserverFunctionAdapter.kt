/*
 * Adapts a function into a LiveData Observer that equals any Observer FunctionAdapter with an
 * equal delegate and hashes like the function, so adapters around one function compare equal.
 */
package o

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        function == other.functionDelegate
    } else false

    override fun hashCode(): Int = function.hashCode()
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
}
