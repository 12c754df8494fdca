package o

import androidx.lifecycle.Observer

// Observer que delega en una función; se compara por la función
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so two wrappers around the same function count as
        // the same observer.
        return other is FunctionObserver<*> && other.function == function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
