package o

/** Holds the permission requester of the sale checkout, as the presenter hands it over. */
class PermissionRequestManager {
    var permissionRequester: PermissionRequester? = null
}
