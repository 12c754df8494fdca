/*
 * Registers, at most once per process, an activity lifecycle callback on the application that
 * injects a ReportFragment into each activity as it is created.
 */
package o

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ReportFragment
import java.util.concurrent.atomic.AtomicBoolean

object LifecycleRegistrar {

    /**
     * Set to true by the first call and never reset, so even concurrent callers register only
     * once.
     */
    private val registered = AtomicBoolean(false)

    fun registerCallbacks(context: Context) {
        // Only need to register once!
        if (registered.getAndSet(true)) return

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            ActivityCreatedCallbacks()
        )
    }

    class ActivityCreatedCallbacks : EmptyActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Fires only for activities created after registration, so earlier activities do not
            // get the fragment.
            ReportFragment.injectIfNeededIn(activity)
        }
    }
}
