package com.ixvaza.features.utils.permissions.model

sealed class ApiCheck {
    // Permissions required at or above the given API level differ from those below it
    class ApiDiffer(
        val level: Int,
        val overApiPermissions: Array<String>,
        val underApiPermissions: Array<String>
    ) : ApiCheck()

    /**
     * Applies only when running at or above level; below it, no permission is needed.
     */
    class OverApi(val level: Int) : ApiCheck()
    /**
     * The same permissions apply on every API level.
     */
    object None : ApiCheck()
}
