/*
 * Compares fetched version configuration for one asset key against the locally stored asset
 * version and, when they differ, creates local files and starts downloading new Sonic assets.
 * SonicAssetManager builds an AssetDownloader and a VersionConfigClient from one Context, and its
 * inner VersionCheckCallback is a VersionConfigClient callback. When configuration loads, the
 * callback writes the key, cue availability, version info and path into assetDownloader and stores
 * analytics settings through AssetPreferences. When a new version is found, it also sets the
 * manager's hasNewAssets flag before launching the download.
 */
package app

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the configuration and state used for Sonic asset management
 *
 * @param context Context used to construct the helpers of this class
 */
class SonicAssetManager(private val context: Context) {

    /**
     * Keeps the state of the Sonic asset download
     */
    val assetDownloader: AssetDownloader

    /**
     * Version configuration is delivered through VersionConfigClient.Callback, which
     * VersionCheckCallback implements.
     */
    val versionConfigClient: VersionConfigClient

    /**
     * Used to construct VersionConfig API endpoint
     */
    val baseUrl: String = "https://cdn.example/assets/"

    /**
     * VersionConfig file name
     */
    val versionConfigPath: String = "version_config.json"

    /**
     * Version of the SonicCue assets
     */
    var assetVersion: String = ""

    /**
     * Set when a newer version of the Sonic assets is available
     */
    var hasNewAssets: Boolean = false

    /**
     * Both helpers get the Context passed to the constructor.
     */
    init {
        assetDownloader = AssetDownloader(context)
        versionConfigClient = VersionConfigClient(context)
    }

    /**
     * Declared inner so that it can read context and write hasNewAssets on the manager that
     * created it.
     */
    inner class VersionCheckCallback(
        private val assetKey: String,
        enabled: Boolean
    ) : VersionConfigClient.Callback {
        // Always true, whatever the caller passes.
        private val enabled: Boolean = true

        override fun onVersionConfigLoaded(versionConfigModel: List<VersionConfig>) {
            var isNewVersionAvailable = false
            // The local copy makes every later use refer to this callback's key, even inside the
            // with block, where assetDownloader's members are the implicit receiver.
            val assetKey = assetKey
            with(assetDownloader) {
                currentAssetKey = assetKey
                if (versionConfigModel.isNotEmpty()) {
                    // Only the first entry that lists SDK version "1.5.0" is used. Without such an
                    // entry nothing in this block runs and no download starts.
                    versionConfigModel.firstOrNull {
                        it.sdkVersionList.contains("1.5.0")
                    }?.let { sonicVersionConfigModel ->
                        isCueAvailable = sonicVersionConfigModel.cuesMap.keys.contains(assetKey)

                        val supportedVersion = sonicVersionConfigModel.cuesMap[assetKey]
                        val versionJson = supportedVersion?.let {
                            JSONObject().apply {
                                put("version", supportedVersion.version)
                                put("filepath", supportedVersion.filePath)
                            }
                        }

                        val currentAppVersion =
                            AssetPreferences(context).getAssetVersion(assetKey)

                        versionJson?.let {
                            versionInfo = it
                            // An empty stored version counts as new. A stored "2" against a config
                            // "2" does not count as new, while a stored "2" against a config "3"
                            // does.
                            isNewVersionAvailable = (currentAppVersion.isEmpty()
                                    || currentAppVersion != it.getString("version"))
                        }

                        // Falls back to an empty path when the asset key has no cue entry.
                        assetPath =
                            versionJson?.getString(filePathKey)
                                ?: ""

                        sonicVersionConfigModel.analytics.let { analyticsInfo ->
                            AssetPreferences(context).run {
                                setAnalyticsEnabled(analyticsInfo.enable)
                                setAnalyticsFrequency(analyticsInfo.frequency[0])
                                AssetPreferences.dispatch(
                                    arrayOf<Any?>(
                                        this,
                                        analyticsInfo.url
                                    ),
                                    1814022751,
                                    -1814022751,
                                    System.identityHashCode(this)
                                )
                            }
                        }
                    }

                    Log.i("AssetDownloadManager", "New version of Sonic Cue available: $isNewVersionAvailable")

                    // Download the assets only when a newer version is available
                    if (isNewVersionAvailable) {
                        hasNewAssets = true
                        // Each ID joins its four parts with no separator added, so any slashes
                        // must already be part of the values.
                        val sonicZipId = "$downloadUrl$assetPath$assetFolder$zipFileName"
                        val sonicTomlId = "$downloadUrl$assetPath$assetFolder$sonicTomlFileName"
                        val odeTomlId = "$downloadUrl$assetPath$assetFolder$odeTomlFileName"
                        val sigTomlId = "$downloadUrl$assetPath$assetFolder$sigTomlFileName"

                        val downloadDir = StoragePaths.getAssetDirectory(context)
                        // createNewFile makes an empty file only if none exists yet, and it leaves
                        // an existing file untouched.
                        val sonicZip = File(downloadDir, zipFileName).apply {
                            createNewFile()
                        }
                        val sonicToml = File(downloadDir, sonicTomlFileName).apply {
                            createNewFile()
                        }
                        val odeToml = File(downloadDir, odeTomlFileName).apply {
                            createNewFile()
                        }
                        val sigToml = File(downloadDir, sigTomlFileName).apply {
                            createNewFile()
                        }
                        // The download runs in the background, so this callback returns before it
                        // finishes, with hasNewAssets already true.
                        GlobalScope.launch {
                            downloadAssets(sonicZipId, sonicZip, sonicTomlId, sonicToml, odeTomlId, odeToml, sigTomlId, sigToml)
                        }
                        // Returning here skips the "already latest" log below. That log is also
                        // reached when the list is empty or no entry matches.
                        return
                    }
                } else {
                    Log.i("AssetDownloadManager", "Version Config list is empty")
                }
            }

            Log.i("SonicUpgradeManager",
                "Already latest assets available. No need to download new assets"
            )
        }
    }
}
