/*
 * Runs as one step of a task chain: when the held state is enabled it asks resultHandler for a
 * result via cert, completing only on true and calling onRequestRejected on false; when disabled
 * it completes immediately.
 */
package o

import com.ixvaza.platformservices.location.LocationProvider

class LocationRequester(
    val cert: ActivityResultHost,
    val resultHandler: ResultHandler,
    private val provider: LocationProvider,
    private val buffer: OptionHolder,
    internal val callbacks: LocationRequester.Callbacks
) : ChainedOperation() {

    internal lateinit var listener: TaskChain.Completion

    override fun execute(completion: TaskChain.Completion) {
        // Kept so PermissionResultListener can complete this step later.
        listener = completion
        val enabled = buffer.state.enabled

        if (enabled) {
            resultHandler.onRequest(cert) {
                if (it) {
                    completion.onComplete()
                }
                if (it.not()) {
                    callbacks.onRequestRejected()
                }
            }
        }
        if (enabled.not()) {
            completion.onComplete()
        }
    }

    interface Callbacks {
        fun onPermissionDenied()
        fun onRequestRejected()
    }
}
