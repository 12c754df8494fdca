package o

import android.content.Intent

/**
 * A screen model that shows when it is loading, and whose screen hears about login steps.
 */
interface LoginScreen : LoadingSource {
    interface Listener {
        fun handleIntent(intent: Intent)

        fun onOtpRequired(tag: String, expiresIn: Long)
    }
}
