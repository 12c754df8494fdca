package o

/**
 * Holds the current session. The companies view model takes one and reads nothing off it; ServicesLoader reads its
 * `session` (an o.Session, not built yet), which joins this interface with that class.
 */
interface SessionStore {
    /** Clears what an earlier service left (the bill-payment view model asks it before loading a service's bills). */
    fun reset()
}
