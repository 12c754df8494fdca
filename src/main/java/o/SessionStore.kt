package o

import androidx.lifecycle.LiveData

/**
 * Holds the current session. The companies view model takes one and clears it; ServicesLoader reloads the services
 * on each session it emits. The domain module's is DefaultSessionStore.
 */
interface SessionStore {
    /** The current session, emitted again each time a new one starts. */
    val session: LiveData<Int>

    /** Clears what an earlier service left (the bill-payment view model asks it before loading a service's bills). */
    fun reset()
}
