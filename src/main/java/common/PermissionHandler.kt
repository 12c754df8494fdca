package common

import o.PermissionRequester2

/**
 * Holds the permission requester of the screen that a view model serves: the screen hands in its own
 * each time it is made (a view model outlives its screen), and the latest one is kept.
 */
class PermissionHandler {
    var requester: PermissionRequester2? = null
        private set

    fun handle(requester: PermissionRequester2) {
        this.requester = requester
    }
}
