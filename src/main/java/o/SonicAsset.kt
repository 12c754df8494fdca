package o

import android.media.SoundPool
import java.io.BufferedReader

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
}
