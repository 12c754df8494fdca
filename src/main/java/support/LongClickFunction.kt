package support

/**
 * Implementations are callable as (T) -> V and also act as Property<V>.
 */
interface LongClickFunction<T, V> : (T) -> V, Property<V> {

    fun invokeWith(arg: T): V

    fun nested(): Nested<T, V>

    interface Nested<T, V> : (T) -> V, Property.Accessor<V>
}
