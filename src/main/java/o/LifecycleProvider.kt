package o

import androidx.lifecycle.Lifecycle

/**
 * Exposes a Lifecycle for whoever implements it.
 */
interface LifecycleProvider {
    val lifecycle: Lifecycle
}
