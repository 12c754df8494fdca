/*
 * Attaches one throwable to another as suppressed through a Throwable.addSuppressed method found
 * by reflection, and supplies a default PlatformComponent; subclasses may override both.
 */
package o

import java.lang.reflect.Method

open class ThrowableSuppressor {
    private object AddSuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
            }
            // getSuppressed is searched as well, but the result is not kept
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    /**
     * The method is looked up once, when the holder object is first used. If no match was found,
     * the call does nothing, and exceptions thrown by invoke propagate to the caller.
     */
    open fun addSuppressed(container: Throwable, suppressed: Throwable) {
        val addSuppressedMethod = AddSuppressedMethodHolder.addSuppressedMethod
        addSuppressedMethod?.invoke(container, suppressed)
    }

    open fun defaultComponent(): PlatformComponent {
        return DefaultPlatformComponent()
    }
}
