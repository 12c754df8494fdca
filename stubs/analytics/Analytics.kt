package analytics

import android.content.Context
import com.google.gson.Gson
import com.sylatix.sonic.model.SonicMerchant
import java.io.File
import o.CuePlayed

/**
 * Stand-in for the sonic branding SDK's session analytics, which SessionTracker calls (an analytics service is not
 * rebuilt; its uploader, EventUploader, posts nowhere).
 * Records the cue sessions, one per merchant and cue, in memory and in the events file that a sync sends.
 * Once a sync has sent and deleted that file, the next play starts new sessions.
 */
class Analytics private constructor(context: Context) {
    val sessions = HashMap<String, CuePlayed>()
    val mixpanel = MixpanelStore()
    val eventsFileName: String = File(context.filesDir, EVENTS_FILE).path

    /** True when sessions are held but their events file is gone, i.e. they were sent. */
    val newSessionRequired: Boolean
        get() = sessions.isNotEmpty() && !SessionFiles.resolve(eventsFileName).exists()

    /**
     * A session is ready to send when this device is known and the session stored for the merchant and cue has
     * the same cue version.
     */
    fun isSessionValid(keys: SessionKeys, merchant: SonicMerchant, cueName: String, cueVersion: String?): Boolean {
        val stored = sessions[sessionKey(merchant.merchantId, merchant.countryCode, merchant.city, cueName)]
            ?: return false
        return keys.deviceId.isNotEmpty() && stored.properties.cueVersion == cueVersion
    }

    fun track(session: CuePlayed) {
        if (newSessionRequired) {
            sessions.clear()
        }
        val properties = session.properties
        sessions[sessionKey(properties.merchantId, properties.country, properties.city, properties.cueName)] = session
        SessionFiles.resolve(eventsFileName).writeText(Gson().toJson(sessions.values))
    }

    /** Answers the token of the tracked sessions, or null while none is tracked. */
    fun requestToken(callback: (String?) -> Unit) {
        callback(sessions.values.firstOrNull()?.properties?.token)
    }

    companion object {
        private const val EVENTS_FILE = "sonic_events.json"
        private var instance: Analytics? = null

        @Synchronized
        fun getInstance(context: Context): Analytics =
            instance ?: Analytics(context.applicationContext ?: context).also { instance = it }

        fun sessionKey(merchantId: String, countryCode: String, city: String?, cueName: String) =
            "$merchantId|$countryCode|${city.orEmpty()}|$cueName"
    }
}
