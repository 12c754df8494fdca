package o

/**
 * Holds the current session. The companies view model takes one and reads nothing off it; the
 * ServicesLoader (left out of the build) reads a `session` off it. The domain module's is DefaultSessionStore.
 */
interface SessionStore {
    /** Clears what an earlier service left (the bill-payment view model asks it before loading a service's bills). */
    fun reset()
}
