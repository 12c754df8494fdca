/*
 * Single-method callback that receives each new value of type T.
 */
package o

fun interface LiveDataObserver<T> {
    fun onChanged(t: T)
}
