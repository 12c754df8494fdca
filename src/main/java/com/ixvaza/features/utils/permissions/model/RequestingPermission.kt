package com.ixvaza.features.utils.permissions.model

import com.ixvaza.features.utils.permissions.interfaces.PermissionResolver

/**
 * The request being asked now and who handles its outcome.
 */
class RequestingPermission(val permissions: List<String>, val resolver: PermissionResolver)
