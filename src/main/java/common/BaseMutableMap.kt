package common

// Mutable map on top of java.util.AbstractMap; subclasses supply the entries and put.
abstract class BaseMutableMap<K, V> : java.util.AbstractMap<K, V>(), MutableMap<K, V> {
    /**
     * Redeclared abstract so every subclass must implement put.
     */
    abstract override fun put(key: K, value: V): V?
}
