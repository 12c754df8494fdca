package o

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Keeps the downloaded version config in the app's files directory; VersionConfigManager reads it
 * from there before falling back to the embedded raw resource.
 */
object VersionConfigStorage {
    private const val CONFIG_FILE_NAME = "version_config.json"

    fun getConfigFilePath(context: Context): String = File(context.filesDir, CONFIG_FILE_NAME).path

    @JvmStatic
    @Throws(IOException::class)
    fun saveConfig(content: String, fileName: String, context: Context) {
        File(context.filesDir, fileName).writeText(content)
    }
}
