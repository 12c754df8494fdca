package o

import androidx.lifecycle.Lifecycle

/**
 * Exposes a LifecycleHandle for whoever implements it.
 */
interface LifecycleProvider {
    val lifecycle: Lifecycle
}
