/*
 * A property with no receiver, read through get() or by invoking it.
 */
package o

interface ReflectProperty0<V> : ReflectProperty<V>, () -> V {

    fun get(): V

    fun getDelegate(): Any?

    override val getter: Getter<V>

    interface Getter<V> : ReflectProperty.Getter<V>, () -> V

}
