/*
 * Computes a value on first read and caches it. There is no locking, so concurrent first reads may
 * run the initializer more than once.
 */
package o

import java.io.Serializable

internal class UnsafeLazyImpl<T>(initializer: () -> T) : LazyValue<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = UNINITIALIZED_VALUE

    override val value: T
        get() {
            if (_value === UNINITIALIZED_VALUE) {
                val localInitializer = initializer!!
                _value = localInitializer()
                // Dropping the initializer releases whatever it captured.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String =
        if (_value !== UNINITIALIZED_VALUE) value.toString()
        else "Lazy value not initialized yet."

    /**
     * Serializes as an already computed lazy, so the value is evaluated first.
     */
    private fun writeReplace(): Any = lazyOf(value)
}
