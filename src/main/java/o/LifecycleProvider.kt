package o

/**
 * Exposes a LifecycleHandle for whoever implements it.
 */
interface LifecycleProvider {
    val lifecycle: LifecycleHandle
}
