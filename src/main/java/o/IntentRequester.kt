package o

import android.content.Intent

abstract class IntentRequester {

    /**
     * Listeners are kept in registration order, and adding the same one twice keeps both entries.
     */
    private val listeners = ArrayList<Listener>()

    /**
     * Returns the live list, not a copy.
     */
    protected fun getRegisteredListeners(): ArrayList<Listener> = listeners

    open fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    abstract fun onActivityResult(data: Intent): Int

    interface Listener {

        fun handle(requestCode: Int, resultCode: Int): Boolean

    }
}
