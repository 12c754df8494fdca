package o

import android.content.Context
import java.io.File

/**
 * Where the sonic assets live in the app's files: AssetSyncTask downloads a new set into the download
 * directory and then renames it over the current one.
 */
internal object AssetPaths {
    fun currentDirPath(context: Context): String = File(context.filesDir, "sonic_assets").path

    fun downloadDirPath(context: Context): String = File(context.filesDir, "sonic_assets_download").path
}
