/*
 * Hands out Version objects and can mark the issued versions invalid.
 */
package com.ixvaza.cps.utils.general.versionmanager

interface VersionManager {

    fun newVersion(): Version

    fun invalidateAll()

}
