/*
 * Downloads four files and, if the first three succeed, swaps the download directory into the
 * current asset location. The manager supplies the context, manifest and identifier, and receives
 * the rename outcome in its renamed flag. After a successful rename, the manifest version is
 * stored under the asset identifier in shared preferences.
 */
package o

import android.util.Log
import java.io.File

internal class AssetSyncTask(
    private val sonicName: String,
    private val sonicFile: File,
    private val separator: String,
    private val baseFile: File,
    private val animationName: String,
    private val animationFile: File,
    private val assetDirPath: String,
    private val assetDirFile: File,
    private val manager: AssetDownloadManager
) {
    suspend fun run() {
        val sonic = HttpHelper.downloadFile(sonicName, sonicFile)
        val base = HttpHelper.downloadFile(separator, baseFile)
        val anim = HttpHelper.downloadFile(animationName, animationFile)
        // The result of this last download does not decide success.
        HttpHelper.downloadFile(assetDirPath, assetDirFile)
        if (!sonic || !base || !anim) {
            Log.i("AssetDownloadManager", "Sonic assets failed to download")
            return
        }
        val ctx = AssetDownloadManager.contextOf(manager)
        val oldDir = File(AssetPaths.currentDirPath(ctx))
        val newDir = File(AssetPaths.downloadDirPath(ctx))
        // The current directory is deleted before renameTo so the target path is free. If the
        // rename then fails, renamed is false and the old assets are already gone.
        if (oldDir.exists()) oldDir.deleteRecursively()
        manager.renamed = newDir.renameTo(oldDir)
        if (manager.renamed) {
            // A missing version key yields an empty string, which is still stored.
            val version = AssetDownloadManager.manifestOf(manager).optString("version", "") ?: ""
            SharedPreferencesHelper(AssetDownloadManager.contextOf(manager))
                .putPrefixed(version, AssetDownloadManager.assetIdentifierOf(manager))
        }
    }
}
