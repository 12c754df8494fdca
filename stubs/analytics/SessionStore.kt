package analytics

import android.content.Context
import java.util.UUID

/**
 * Part of the stand-in for the sonic branding SDK's session analytics (see [Analytics]).
 * Keeps the device id and the session's user id in preferences, and reads the events waiting to be sent.
 */
class SessionStore(private val context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun deviceId(): String = storedId(DEVICE_ID)

    fun userId(): String = storedId(USER_ID)

    /** True when tracked events wait in the events file. */
    fun isReady(): Boolean = eventsFile().length() > 0

    fun readEvents(): String = eventsFile().let { if (it.exists()) it.readText() else "[]" }

    private fun eventsFile() = SessionFiles.resolve(Analytics.getInstance(context).eventsFileName)

    private fun storedId(key: String): String =
        preferences.getString(key, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(key, it).apply()
        }

    private companion object {
        const val PREFERENCES = "sonic_session"
        const val DEVICE_ID = "device_id"
        const val USER_ID = "user_id"
    }
}
