/*
 * Adapts a plain function into a LiveData Observer whose identity follows the wrapped function.
 */
package o

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LoginObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * The cast throws unless the wrapped function is a Function.
     */
    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    /**
     * Each change is passed unchanged to the wrapped function.
     */
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Two adapters wrapping the same function compare equal and share a hash code, so they count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
