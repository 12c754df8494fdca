/*
 * Combines a one-argument function with a property, adding invokeWith and a Nested getter view.
 */
package support

import kotlin.reflect.KProperty

interface LongClickFunction<T, V> : (T) -> V, KProperty<V> {

    fun invokeWith(arg: T): V

    fun nested(): Nested<T, V>

    interface Nested<T, V> : (T) -> V, KProperty.Getter<V>
}
