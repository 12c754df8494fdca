package o

internal class LoginObserverAdapter(
    private val function: (Any?) -> Unit
) : ValueObserver<Any?>, FunctionDelegateHolder {

    /**
     * The cast throws unless the wrapped function is a CallableFunction.
     */
    override fun functionDelegate(): CallableFunction<*> = function as CallableFunction<*>

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * match.
     */
    override fun equals(other: Any?): Boolean =
        other is ValueObserver<*> &&
                other is FunctionDelegateHolder &&
                functionDelegate() == other.functionDelegate()

    override fun hashCode(): Int = functionDelegate().hashCode()
}
