package o

/**
 * Holds the current session. The companies view model takes one and reads nothing off it; ServicesLoader reads its
 * `session` (an o.Session, not built yet), which joins this interface with that class.
 */
interface SessionStore
