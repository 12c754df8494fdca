/*
 * Forwards error and expired-session events from a LegacyApiCallback to a GenericCallback, leaving
 * success handling to each subclass.
 */
package repositories

import android.content.res.Resources
import com.ixvaza.api.LegacyApiCallback

@Suppress("LeakingThis")
abstract class GenericApiCallback<T>(private val callback: GenericCallback, resources: Resources) : LegacyApiCallback<T>(resources) {

    override fun onError(message: String) {
        callback.onError(message)
    }

    override fun onExpiredSession(message: String) {
        callback.onSessionExpired(message)
    }
}
