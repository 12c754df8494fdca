/*
 * Keeps running playback statistics for one merchant and cue, and uploads stored analytics events
 * when a session is reported valid. Load-state changes reach onChanged, which either builds a
 * fresh session with startSession or reuses the one stored in Analytics, and then registers as a
 * mixpanel observer and may sync. Each cue event goes to onCueEvent, which updates that session's
 * counters and hands it to Analytics.track. The lateinit session is shared by every path, so
 * startSession or loadSession must assign it before any counter is read.
 */
package analytics

import android.content.Context
import com.sylatix.sonic.model.SonicMerchant
import common.PlaybackMode
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import o.CueEvent as SessionMetrics
import o.CuePlayed as SessionProperties

/**
 * cueName and cueVersion are constructor values, but each cue event replaces them, and later
 * lookups and new sessions use the replaced values.
 */
class SessionTracker(
    private val context: Context,
    var merchant: SonicMerchant,
    private var cueName: String,
    private var cueVersion: String?,
    private val environment: Environment) : LiveDataObserver<LoadState> {
    /**
     * Accessing this before startSession or loadSession assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var session: SessionProperties

    companion object {
        /**
         * The same key is used for the mixpanel count, for notify and for the observer list
         * lookup.
         */
        private const val MIX_PANEL_FILE = "mix_panel_file"
    }

    private val sessionStore = SessionStore(context)
    private val dispatcher : CoroutineDispatcher = Dispatchers.Default
    /**
     * These keys come from the device id and are passed to every isSessionValid call.
     */
    private val sessionKeys = SessionKeys.createSessionKeys(sessionStore.deviceId())

    init {
        if(Analytics.getInstance(context).isSessionValid(sessionKeys, merchant, cueName, cueVersion)) {
            syncSessions()
        }
    }

    override fun onChanged(key: String, value: LoadState) {
        // Only the new-session branch calls track here; a loaded session is not tracked again.
        if (value == LoadState.INITIALIZED) {
            refreshSession()
            if (needsNewSession()) {
                startSession()
                observeMixpanel()
                Analytics.getInstance(context).track(session)
            } else {
                loadSession()
            }

            if(Analytics.getInstance(context).isSessionValid(sessionKeys, merchant, cueName, cueVersion)) {
                syncSessions()
            }
        } else if (value == LoadState.READY_FOR_SYNC) {
            refreshSession()
        }
    }

    fun onCueEvent(event: CueEvent) {
        // The cue fields are updated first, so the validity check and needsNewSession both use the
        // event's cue.
        cueVersion = event.cueVersion
        cueName = event.cueName
        val validSession = Analytics.getInstance(context).isSessionValid(sessionKeys, merchant, cueName, cueVersion)

        // A session is loaded only when no new one is needed and the check is not valid. Otherwise
        // startSession runs, so a valid check always starts counting from a fresh session.
        if (!needsNewSession() && !validSession) {
            loadSession()
        } else {
            startSession()
        }
        session.properties.cueVersion = event.cueVersion

        val time = SessionKeysReader.timestamp()
        val endTime = SessionKeysReader.format(time)

        session.properties.endTime = endTime
        session.properties.hapticsEnabled = event.merchant.hapticsEnabled
        session.properties.hapticsSupported = event.merchant.hapticsSupported

        // A status of zero or below counts as a muted play, but only for modes that include sound.
        if (event.status <= 0) {
            if (event.playbackMode === PlaybackMode.SOUND_AND_ANIMATION || event.playbackMode === PlaybackMode.SOUND_ONLY) {
                session.properties.mutedPlay++
            }
        }

        // Every event increments total, and exactly one of success or failure, so success +
        // failure == total.
        session.properties.total++
        if (event.code == 800) {
            session.properties.success++

            when (event.playbackMode) {
                PlaybackMode.SOUND_ONLY -> session.properties.soundOnly++
                PlaybackMode.ANIMATION_ONLY -> session.properties.animationOnly++
                else -> session.properties.animationAndSound++
            }

        } else {
            session.properties.failure++
            if (event.code == 904 || event.code == 908) {
                session.properties.unknownFailure++
            } else if (event.code == 906 || event.code == 905 && event.playbackMode === PlaybackMode.SOUND_ONLY) {
                session.properties.soundFailure++
            } else if (event.code == 907 || event.code == 905 && event.playbackMode === PlaybackMode.ANIMATION_ONLY) {
                session.properties.animationFailure++
            } else {
                session.properties.animationAndSoundFailure++
            }
        }

        // Haptic plays depend on the merchant's code, not the event's code.
        if(event.merchant.code == 800 && event.merchant.hapticsEnabled && event.merchant.hapticsSupported) {
            session.properties.hapticsPlay++
        }

        observeMixpanel()
        // validSession was computed before the counters changed.
        if (validSession) {
            syncSessions()
        }
        Analytics.getInstance(context).track(session)
    }

    private fun needsNewSession() : Boolean {
        //a new session is needed when the current one belongs to another cue or merchant
        //and none is stored for this key, or when Analytics asks for one.

        val sameSession = ::session.isInitialized &&
                session.properties.cueName == cueName &&
                session.properties.cueVersion == cueVersion &&
                session.properties.merchantId == merchant.merchantId

        // The key leaves out cueVersion, while sameSession compares it.
        val key = Analytics.sessionKey(merchant.merchantId, merchant.countryCode, merchant.city, cueName)
        val stored = Analytics.getInstance(context).sessions.containsKey(key)

        // Example: if session is unset and nothing is stored, this returns true. If
        // newSessionRequired is set, it returns true whatever is stored.
        return (!sameSession && !stored) || Analytics.getInstance(context).newSessionRequired
    }

    private fun loadSession() {
        if (Analytics.getInstance(context).isSessionValid(sessionKeys, merchant, cueName, cueVersion)) {
            startSession()
            return
        }
        val key = Analytics.sessionKey(merchant.merchantId, merchant.countryCode, merchant.city, cueName)
        val storedSession = Analytics.getInstance(context).sessions[key]
        // With no stored entry, session keeps whatever value it already had.
        if (storedSession != null) {
            session = storedSession
        }
    }

    private fun syncSessions() {
        // A null token skips the upload.
        if (SessionStore(context).isReady()) {
            Analytics.getInstance(context).requestToken { token ->
                if (token != null) {
                    postSessions(token)
                }
            }
        }
    }

    private fun postSessions(token: String) {
        //blocks until the upload launched on the dispatcher has finished
        runBlocking {
            launch(dispatcher) {
                // The events file is deleted only after an HTTP 200, so on any other status the
                // events stay for the next sync.
                if (HttpURLConnection.HTTP_OK == EventUploader.upload(sessionStore.readEvents(), token)) {
                    val analytics = Analytics.getInstance(context)
                    SessionFiles.delete(SessionFiles.resolve(analytics.eventsFileName))
                }
            }
        }
    }

    private fun startSession() {
        val time = SessionKeysReader.timestamp()
        val formattedTime = SessionKeysReader.format(time)
        // PRODUCTION picks the first token, and every other environment gets the second.
        val token = when (environment) {
            Environment.PRODUCTION -> "YOUR_PRODUCTION_TOKEN"
            else -> "YOUR_SANDBOX_TOKEN"
        }

        val builder = SessionMetrics.Builder()
        builder.token = token
        builder.time = time
        builder.distinctId = sessionStore.userId()
        builder.insertId = ""
        builder.startTime = formattedTime
        // Start and end times are equal at creation, and onCueEvent overwrites endTime on each
        // event.
        builder.endTime = formattedTime
        builder.sdkVersion = "1.5.0"
        builder.applicationId = context.packageName
        builder.merchantName = merchant.merchantName
        builder.merchantId = merchant.merchantId
        builder.merchantCategoryCode = merchant.merchantCategoryCodes
        builder.country = merchant.countryCode
        builder.city = merchant.city
        builder.cueName = cueName
        // A null cueVersion throws NullPointerException here.
        builder.cueVersion = cueVersion!!
        session = SessionProperties(builder.build())
    }

    private fun observeMixpanel() {
        // Pending notifications are flushed before this tracker registers as an observer.
        if (Analytics.getInstance(context).mixpanel.getCount(MIX_PANEL_FILE) > 0) {
            refreshSession()
        }

        val mixpanel = Analytics.getInstance(context).mixpanel
        val list = mixpanel.observers[MIX_PANEL_FILE]
        // The tracker is added only when a list already exists for the key; none is created here.
        if (list != null) {
            list.add(this)
        }
    }

    private fun refreshSession() {
        // notify runs only when the count is above zero.
        if (Analytics.getInstance(context).mixpanel.getCount(MIX_PANEL_FILE) > 0) {
            Analytics.getInstance(context).mixpanel.notify(MIX_PANEL_FILE, this)
        }
    }
}
