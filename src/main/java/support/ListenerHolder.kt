/*
 * Keeps change listeners in a copy-on-write list, so notifyListeners walks a snapshot even if
 * listeners are added meanwhile.
 */
package support

import java.util.concurrent.CopyOnWriteArrayList

abstract class ListenerHolder(var enabled: Boolean) {
    val listeners = CopyOnWriteArrayList<ChangeListener>()
    var onDispose: (() -> Termination)? = null

    abstract fun refresh()

    fun notifyListeners() {
        listeners.forEach { it.onChanged() }
    }
}
