package com.ixvaza.view.extensions

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A delegated [android.view.View.OnClickListener] which prevents the delegate from being invoked more often
 * than once per [delayMillis] milliseconds.
 *
 * @param delegate The delegate [android.view.View.OnClickListener]
 * @param delayMillis The minimum wait between dispatches of a click event to the delegate, in
 * milliseconds
 */
class OnThrottledClickListener
constructor(
        private val delegate: View.OnClickListener,
        private val delayMillis: Long
) : View.OnClickListener {
    // Starts true so the first click passes; it is cleared on every accepted click and set again
    // only by the posted runnable.
    private val lastClickAllowed = AtomicBoolean(true)

    /**
     * Dispatches the click to the delegate ensuring that the [delayMillis] lapse is respected
     *
     * @param view The view to act on
     */
    override fun onClick(view: View?) {
        // getAndSet claims the slot before dispatch, so a second click during the delegate call is
        // dropped. A null view is ignored, but it still closes the slot with nothing posted to
        // reopen it.
        if (lastClickAllowed.getAndSet(false) && view != null) {
            // For each click, post a delayed runnable which re-allows the delegate
            @Suppress("ConvertLambdaToReference")
            view.postDelayed({ lastClickAllowed.set(true) }, delayMillis)
            delegate.onClick(view)
        }
    }

    companion object {
        /**
         * 1 second time allowed between each clickListener
         */
        object Time {
            const val DEFAULT: Long = 1000
        }
    }
}
