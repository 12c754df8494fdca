package com.ixvaza.features.utils.permissions.model

/**
 * How the user answered: granted, denied (the system may ask again), or denied for good.
 */
enum class PermissionResult {
    Accepted,
    ShowRationale,
    NeverShowAgain
}
