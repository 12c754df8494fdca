/*
 * Decides whether the app should update to a given target version. The nullable entry point reads
 * injected reader settings and system information, and delegates to the string comparison with the
 * installed version name only when a target exists and update checks are enabled. An integer
 * overload compares a numeric build with the parsed target. Bad numeric parts raise
 * NumberFormatException, which is a subclass of IllegalArgumentException.
 */
package utils

import com.ixvaza.core.system.informationPublic.SystemInformation
import o.ReaderSettings
import org.koin.java.KoinJavaComponent.inject

object AppVersionChecker {

    /**
     * Both holders are resolved lazily from Koin on first access.
     */
    private val systemInformationHolder: SystemInformation by inject<SystemInformation>(SystemInformation::class.java)
    private val readerSettingsHolder: ReaderSettings by inject<ReaderSettings>(ReaderSettings::class.java)

    @Throws(IllegalArgumentException::class)
    fun hasToUpdateVersion(targetVersion: String?): Boolean {
        // A null target or disabled checks returns false without parsing anything.
        if(targetVersion != null && readerSettingsHolder.updateCheckEnabled)
        {
            return hasToUpdateVersion(targetVersion, systemInformationHolder.versionName)
        }
        return false
    }

    @Throws(IllegalArgumentException::class)
    fun hasToUpdateVersion(targetVersion: String, currentVersion: Int): Boolean {
        return currentVersion < Integer.parseInt(targetVersion)
    }

    @Throws(IllegalArgumentException::class)
    fun hasToUpdateVersion(targetVersion: String, currentVersion: String): Boolean {
        // Compares dot-separated numeric parts; a missing part counts as 0.
        val currentVersionSplit =
            currentVersion.replace(regex = "[^\\.0123456789]".toRegex(), replacement = "")
                .split("\\.".toRegex())
                .toTypedArray()
        // Only the current version is stripped to digits and dots; a non-numeric target part, or
        // an empty current version, throws.
        val targetVersionSplit = targetVersion.split("\\.".toRegex())
            .toTypedArray()

        var upToDate = true
        // For current "1.2" and target "1.2.1", parts 1 and 2 match, then 0 < 1 sets upToDate to
        // false and the method returns true; equal versions end the loop and it returns false.
        for (i in 0 until Math.max(currentVersionSplit.size, targetVersionSplit.size)) {
            val valueFromCurrentVersionString = if (i < currentVersionSplit.size)
                Integer.parseInt(currentVersionSplit[i])
            else
                0
            val valueFromTargetVersionString = if (i < targetVersionSplit.size)
                Integer.parseInt(targetVersionSplit[i])
            else
                0

            if (valueFromCurrentVersionString < valueFromTargetVersionString) {
                upToDate = false
                break
            } else if (valueFromCurrentVersionString > valueFromTargetVersionString) {
                upToDate = true
                break
            }
        }

        return !upToDate
    }
}
