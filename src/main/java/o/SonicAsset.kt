package o

import android.media.SoundPool
import java.io.BufferedReader
import java.io.IOException
import org.json.JSONObject

/**
 * The sound, its duration and the signature, animation and play configuration files of the
 * sonic branding; DefaultSonicAsset serves them from the raw resources.
 */
abstract class SonicAsset {
    abstract fun getSoundId(soundPool: SoundPool): Int

    abstract fun getDuration(): String

    abstract fun getSignatureReader(): BufferedReader

    abstract fun getAnimationReader(): BufferedReader

    abstract fun getPlayConfigReader(): BufferedReader

    /** The play configuration (SonicSoundController reads its soundDelayInMillis), read anew on each call. */
    val config: JSONObject
        @Throws(IOException::class)
        get() = getPlayConfigReader().use { JSONObject(it.readText()) }
}
