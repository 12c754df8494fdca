/*
 * Turns a Kotlin function into a LiveData Observer whose onChanged calls it. Equality and hashCode
 * follow the wrapped function: any Observer that is also a FunctionAdapter with an equal delegate
 * counts as equal, and anything else never does.
 */
package authentication.view

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserver<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    
    override operator fun equals(other: Any?): Boolean {
        val observer: Observer<*>? = if ((other is Observer<*>)) other
         else null
        return if ((observer is FunctionAdapter)) ((function == observer.getFunctionDelegate()))
         else false
    }
    
    override fun hashCode(): Int {
        return function.hashCode()
    }
    
    override fun onChanged(t: T) {
        function.invoke(t)
    }
    
    override fun getFunctionDelegate(): Function<*> = function
}
