/*
 * Describes a property reference with lateinit and const flags, and a getter that is both a
 * function reference and a Provider leading back to its property.
 */
package o

interface PropertyRef<V> : CallableRef<V> {

    val isLateinit: Boolean

    val isConst: Boolean

    val getter: Getter<V>

    interface Getter<V> : Provider<V>, FunctionRef<V>

    interface Provider<V> {

        fun property(): PropertyRef<V>

    }

}
