/*
 * Routes the repository's tracking package list into the view model's trackingPackages: data is
 * wrapped as a success, and legacy errors go through postLegacyError.
 */
package o

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy

class TrackingDataCallback(
    private val viewModel: TrackingViewModel
) : DataCallback<List<ConsumerNode>> {

    override fun onDataRetrieved(data: List<ConsumerNode>) {
        viewModel.trackingPackages.postValue(ContinueRequest.success(data))
    }

    override fun onError(legacy: RepositoryErrorLegacy) {
        viewModel.trackingPackages.postLegacyError(legacy)
    }

    /**
     * The message is ignored and nothing is posted here, so trackingPackages keeps whatever value
     * it last held.
     */
    override fun onSessionExpired(message: String) {
        viewModel.authService.expireSession()
    }
}
