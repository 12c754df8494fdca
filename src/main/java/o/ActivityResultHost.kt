/*
 * Base for objects that turn an activity-result Intent into an Int code and keep a listener list
 * that subclasses reach through listeners().
 */
package o

import android.content.Intent

abstract class ActivityResultHost {

    private val listeners = ArrayList<ResultListener>()

    protected fun listeners(): ArrayList<ResultListener> = listeners

    open fun addListener(listener: ResultListener) {
        listeners.add(listener)
    }

    abstract fun onActivityResult(data: Intent): Int

    interface ResultListener {

        fun handleResult(requestCode: Int, resultCode: Int): Boolean

    }
}
