/*
 * Runs the action only while the version is valid, and otherwise returns the given fallback
 * without running the action.
 */
package com.ixvaza.cps.utils.general.versionmanager

interface ActionWithVersionTrait<T> {

    val version: Version

    fun doWithVersionCheck(fallback: T, action: () -> T): T {
        return if (version.isValid()) action() else fallback
    }
}
