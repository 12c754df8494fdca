/*
 * Provides a singleton set of string resource IDs for the location permission's rationale and
 * never-ask-again dialogs, through PermissionResources.
 */
package com.ixvaza.features.utils.permissions.model

import com.ixvaza.features.utils.permissions.R

object LocationPermissionResources : PermissionResources {

    override val rationale =
        Rationale(
            R.string.location_permission_title,
            R.string.mandatory_location_permission_rationale,
            R.string.allow_access
        )

    /**
     * The IDs are passed by position, so their order must match NeverShowAgain's constructor; only
     * the title differs from BluetoothPermissionResources.
     */
    override val neverShowAgain =
        NeverShowAgain(
            R.string.location_permission_title,
            R.string.location_never_ask_againpermission_text,
            R.string.mpos_app_name,
            R.string.settings,
            R.string.not_now
        )
}
