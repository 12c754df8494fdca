/*
 * Double-checked lazy holder. A volatile read returns the cached value fast, and the slow path
 * locks, rechecks, runs the initializer once and then drops it.
 */
package o

import java.io.Serializable

/**
 * Lazy value whose initializer runs at most once, guarded by [lock] or by the instance itself.
 */
class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) : LazyValue<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var cachedValue: Any? = NotInitialized
    private val lock = lock ?: this

    override val value: T get() {
        val _v1 = cachedValue
        if (_v1 !== NotInitialized) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }

        return synchronized(lock) {
            val _v2 = cachedValue
            // Rechecking under the lock is needed because another thread may have initialized the
            // value while this one waited.
            if (_v2 !== NotInitialized) {
                @Suppress("UNCHECKED_CAST") (_v2 as T)
            }
            else {
                val typedValue = initializer!!()
                cachedValue = typedValue
                // Clearing the initializer releases whatever it captured. It is never read again
                // once cachedValue holds a real value.
                initializer = null
                typedValue
            }
        }
    }

    override fun toString(): String = if (cachedValue !== NotInitialized) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes an InitializedValue holding the forced value, so serializing an unread
     * instance runs the initializer first.
     */
    private fun writeReplace(): Any = InitializedValue(value)
}
