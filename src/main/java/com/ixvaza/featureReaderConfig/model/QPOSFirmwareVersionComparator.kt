package com.ixvaza.featureReaderConfig.model

import com.model.ixvaza.model.reader.ReaderVersionNumber

/**
 * QPOS firmware versions are plain dot-separated numbers, so they compare segment by segment
 * (ReaderVersionNumber's ordering).
 */
class QPOSFirmwareVersionComparator : FirmwareVersionComparator {

    override fun requiresUpdate(currentVersion: ReaderVersionNumber, latestVersion: ReaderVersionNumber): Boolean =
        currentVersion < latestVersion

    override fun comparableVersion(currentVersion: ReaderVersionNumber): String = currentVersion.version
}
