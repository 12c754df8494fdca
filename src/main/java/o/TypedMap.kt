/*
 * Starts with other's entries, then accepts typed puts; get casts stored values to T.
 */
package o

class TypedMap(other: KeyedValues = KeyedValues.Empty) : KeyedValues() {
    init {
        this.map.putAll(other.map)
    }

    fun <T> put(key: Key<T>, value: T) {
        this.map.put(key, value)
    }

    override fun <T> get(key: Key<T>): T = map[key] as T
}
