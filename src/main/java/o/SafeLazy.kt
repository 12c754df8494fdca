/*
 * Lazy value whose initializer may run on several threads at once, but only the first result is
 * ever published. The result is stored by compare-and-set on a volatile field, and threads that
 * lose the race return the winner's value. Serializing replaces it with a plain, already computed
 * lazy.
 */
package o

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafeLazy<T>(
    initializer: () -> T
) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    // Looked up by name through UPDATER
    @Volatile
    private var createTranslationAppearAnimator: Any? = UNINITIALIZED_VALUE
    private val finalValue = UNINITIALIZED_VALUE

    override val value: T
        get() {
            // Fast path: once a value is stored, it is returned without touching the initializer.
            val current = createTranslationAppearAnimator
            if (current !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }

            val typedValue = initializer
            // A null initializer means a successful compare-and-set has already stored the value.
            if (typedValue != null) {
                val newValue = typedValue()
                // Only the first thread to swap out the sentinel wins. Clearing the initializer
                // afterwards releases whatever the lambda captured.
                if (UPDATER.compareAndSet(this, UNINITIALIZED_VALUE, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            // Another thread's compare-and-set won, so its stored value is returned and this
            // thread's result is dropped.
            @Suppress("UNCHECKED_CAST")
            return createTranslationAppearAnimator as T
        }

    override fun isInitialized(): Boolean = createTranslationAppearAnimator !== UNINITIALIZED_VALUE

    override fun toString(): String = if (createTranslationAppearAnimator !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."

    /**
     * Forces initialization, so the serialized form carries the value and not the initializer.
     */
    private fun writeReplace(): Any = lazyOf(value)

    private companion object {
        // newUpdater fails at class load if that field is renamed or loses @Volatile.
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy::class.java, Any::class.java, "createTranslationAppearAnimator")
    }
}
