package o

import androidx.lifecycle.Lifecycle as LifecycleHandle

/**
 * Exposes a LifecycleHandle for whoever implements it.
 */
interface LifecycleProvider {
    val lifecycle: LifecycleHandle
}
