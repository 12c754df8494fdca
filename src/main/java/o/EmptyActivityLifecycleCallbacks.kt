/*
 * Implements every activity lifecycle callback as a no-op, so an open subclass can override only
 * the callbacks it needs instead of all seven.
 */
package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Android passes a null savedInstanceState when the activity starts fresh rather than being
     * restored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
