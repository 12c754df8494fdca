package o

class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : ValueObserver<T>, ObserverWrapper {

    /**
     * Two adapters around the same function compare equal, so an observer can be matched by a new
     * adapter of that function.
     */
    override fun equals(other: Any?): Boolean =
            other is ValueObserver<*> && other is ObserverWrapper && function == other.wrappedObserver

    /**
     * Hashes by the function so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override val wrappedObserver: Function<*>
        get() = function
}
