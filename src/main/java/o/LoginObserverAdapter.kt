package o

import androidx.lifecycle.Observer
import kotlin.Function as CallableFunction
import kotlin.jvm.internal.FunctionAdapter as FunctionDelegateHolder

internal class LoginObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionDelegateHolder {

    /**
     * The cast throws unless the wrapped function is a CallableFunction.
     */
    override fun getFunctionDelegate(): CallableFunction<*> = function as CallableFunction<*>

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * match.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionDelegateHolder &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
