/*
 * Follows the same routing as TrackingDataCallback, but for a single FormSection posted into a
 * caller-supplied MutableLiveData instead of a view model field; the view model is used only to
 * expire the session.
 */
package o

import androidx.lifecycle.MutableLiveData
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy

class TrackingPackageCallback(
    private val liveData: MutableLiveData<ContinueRequest<FormSection>>,
    private val viewModel: TrackingViewModel
) : DataCallback<FormSection> {

    override fun onDataRetrieved(data: FormSection) {
        liveData.postValue(ContinueRequest.success(data))
    }

    override fun onError(legacy: RepositoryErrorLegacy) {
        liveData.postLegacyError(legacy)
    }

    override fun onSessionExpired(message: String) {
        viewModel.authService.expireSession()
    }
}
