package common

import o.ActivityResultHost

/** What starts activities for a result for a screen (a fragment's FragmentStarter). */
typealias UpdateCapable = ActivityResultHost

/**
 * Holds the activity-result starter of the screen that a view model serves: the screen hands in its own
 * each time it is made, and the latest one is kept.
 */
class RequestHandler {
    var host: UpdateCapable? = null
        private set

    fun handle(host: UpdateCapable) {
        this.host = host
    }
}
