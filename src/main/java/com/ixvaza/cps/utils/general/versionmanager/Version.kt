/*
 * Pairs an id with a validity flag that only invalidate clears; data-class equality compares only
 * the id.
 */
package com.ixvaza.cps.utils.general.versionmanager

data class Version(internal val versionId: Int) {
    private var valid = true

    fun isValid(): Boolean {
        return valid
    }

    internal fun invalidate() {
        valid = false
    }
}
