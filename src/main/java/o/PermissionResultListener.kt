/*
 * Feeds a grant result to its requester: true completes the saved listener, false calls
 * onPermissionDenied.
 */
package o

class PermissionResultListener(private val requester: LocationRequester) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            requester.listener.onComplete()
        }
        if (granted.not()) {
            requester.callbacks.onPermissionDenied()
        }
    }
}
