package com.ixvaza.features.utils.permissions.model

import androidx.annotation.StringRes

/**
 * The texts of a permission's two dialogs: the rationale shown before asking again, and the one
 * that sends the user to the settings once the system won't ask any more.
 */
interface PermissionResources {
    val rationale: Rationale
    val neverShowAgain: NeverShowAgain
}

class Rationale(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val acceptButton: Int
)

/** The description takes the app's name as its argument. */
class NeverShowAgain(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val appName: Int,
    @StringRes val settingsButton: Int,
    @StringRes val notNowButton: Int
)
