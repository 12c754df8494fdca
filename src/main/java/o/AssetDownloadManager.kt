/*
 * Holds the context, asset identifier, file-name constants and manifest used for asset downloads,
 * and its companion hands the context, identifier and manifest to other classes such as the sync
 * task.
 */
package o

import android.content.Context
import org.json.JSONObject

class AssetDownloadManager(internal val context: Context) {

    /**
     * Must be assigned before assetIdentifierOf is called, or the lateinit read throws.
     */
    internal lateinit var assetIdentifier: String

    /**
     * Volatile so a value written by the suspending sync task is visible to other threads.
     */
    @Volatile
    var renamed = false
    var cached: Boolean = false
    internal val baseUrl: String = "https://sonicsdk.sylatix.com/assets/"
    internal val animationName: String = "animation.json"
    internal val audioName: String = "audio.mp3"
    internal val playConfigName: String = "play_config.json"
    internal val separator: String = "/"
    internal val filePathKey: String = "filepath"
    internal val signatureName: String = "signature_forte.ahap"
    internal var manifest = JSONObject()
    internal var assetDirPath: String = ""

    companion object {
        fun contextOf(manager: AssetDownloadManager): Context = manager.context

        fun assetIdentifierOf(manager: AssetDownloadManager): String = manager.assetIdentifier

        fun manifestOf(manager: AssetDownloadManager): JSONObject = manager.manifest
    }
}
