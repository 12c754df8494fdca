/*
 * Serves the sound, its duration, and the signature, animation and play-config text from bundled
 * raw resources through the SonicAsset contract. Each reader opens a new resource stream, and the
 * caller must close it. The duration comes from a MediaMetadataRetriever pointed at the audio
 * resource's file descriptor.
 */
package o

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.SoundPool
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader

class DefaultSonicAsset(private val context: Context): SonicAsset() {

    private val audioResId: Int = R.raw.audio
    private val playConfigResId: Int = R.raw.play_config
    private val animationResId: Int = R.raw.animation

    private val signatureResId: Int = R.raw.signature_forte

    override fun getSoundId(soundPool: SoundPool): Int {
        Log.v("DefaultSonicAsset", "loading sound asset from resources")
        // SoundPool advises priority 1 for future compatibility. The returned id is usable only
        // after the pool reports that loading is complete.
        return soundPool.load(context, audioResId, 1)
    }

    override fun getDuration(): String {
        Log.v("DefaultSonicAsset", "loading duration from resources")
        val retriever = MediaMetadataRetriever()
        try {
            val afd = context.resources.openRawResourceFd(audioResId)
            try {
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset,
                    afd.length.toLong())
                // The duration is a string in milliseconds, and the !! throws if the retriever
                // cannot report it.
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            } finally {
                afd.close()
            }
        } finally {
            // The nested finally blocks close the descriptor first and then always release the
            // retriever, even when setDataSource throws.
            retriever.release()
        }
    }

    override fun getSignatureReader(): BufferedReader {
        val stream = context.resources.openRawResource(signatureResId)
        return BufferedReader(InputStreamReader(stream))
    }

    override fun getAnimationReader(): BufferedReader {
        val stream = context.resources.openRawResource(animationResId)
        return BufferedReader(InputStreamReader(stream))
    }

    override fun getPlayConfigReader(): BufferedReader {
        val stream = context.resources.openRawResource(playConfigResId)
        return BufferedReader(InputStreamReader(stream))
    }

    companion object

}
