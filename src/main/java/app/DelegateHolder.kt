/*
 * Holds two lifecycle-bound helpers: a result callback that only casts its owner to HostScreen,
 * and a step whose begin hands its session to Dispatcher. The cast throws if the owner is anything
 * else.
 */
package app

import androidx.lifecycle.LifecycleOwner

class DelegateHolder {
    class Callback(private val lifecycleOwner: LifecycleOwner) : ResultCallback {
        override fun onResult(result: Session) {
            // Only verifies that the owner is a HostScreen
            lifecycleOwner as HostScreen
        }
    }

    class Step(private val session: Session) : StepListener {

        override fun begin(owner: LifecycleOwner) {
            // Only begin acts; the other lifecycle hooks below are empty.
            Dispatcher.run(session, SessionAction(session))
        }

        override fun onStart(owner: LifecycleOwner) {}

        override fun onStop(owner: LifecycleOwner) {}

        override fun onResume(owner: LifecycleOwner) {}

        override fun onPause(owner: LifecycleOwner) {}

        override fun onDestroy(owner: LifecycleOwner) {}
    }
}
