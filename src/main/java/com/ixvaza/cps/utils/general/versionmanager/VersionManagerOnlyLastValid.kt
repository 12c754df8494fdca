/*
 * Keeps only the newest version valid, because each new version invalidates the previous one;
 * invalidateAll invalidates the current one.
 */
package com.ixvaza.cps.utils.general.versionmanager

class VersionManagerOnlyLastValid: VersionManager {

    private var version = Version(-1)

    override fun newVersion(): Version {
        version.invalidate()
        // Ids count up from the -1 seed, so the first call returns id 0.
        version = Version(version.versionId + 1)
        return version
    }

    override fun invalidateAll() {
        version.invalidate()
    }


}
