/*
 * A lifecycle observer whose onCreate always throws NullPointerException while every other
 * callback does nothing, so an owner reaching CREATED with it attached fails.
 */
package support

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CancellableLifecycleObserver : DefaultLifecycleObserver {

    private var holder: LifecycleOwner? = null

    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
