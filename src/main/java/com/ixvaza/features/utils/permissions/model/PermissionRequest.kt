package com.ixvaza.features.utils.permissions.model

/**
 * Permissions asked for in one system request, with the texts of their dialogs.
 */
class PermissionRequest(val permission: Array<String>, val resources: PermissionResources)
