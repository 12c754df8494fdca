/*
 * Provides a singleton set of string resource IDs for the Bluetooth permission's rationale and
 * never-ask-again dialogs, through PermissionResources.
 */
package com.ixvaza.features.utils.permissions.model

import com.ixvaza.features.utils.permissions.R

object BluetoothPermissionResources : PermissionResources {

    /**
     * The body text is the location rationale string, so only the title differs from
     * LocationPermissionResources.
     */
    override val rationale =
        Rationale(
            R.string.bluetooth_permission_title,
            R.string.mandatory_location_permission_rationale,
            R.string.allow_access
        )

    override val neverShowAgain =
        NeverShowAgain(
            R.string.bluetooth_permission_title,
            R.string.location_never_ask_againpermission_text,
            R.string.mpos_app_name,
            R.string.settings,
            R.string.not_now
        )
}
