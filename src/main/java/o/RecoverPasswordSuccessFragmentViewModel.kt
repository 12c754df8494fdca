/*
 * Exposes three live events for an observer: a LabelPair result, error text and a loading flag.
 * All three are fed by the inner callback that is handed to data requests. Each of the callback's
 * three paths ends by posting loading as false.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.qr.QrRepository
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.utils.ixvaza.viewModel.MutableLiveEvent

public class RecoverPasswordSuccessFragmentViewModel(
    val qrRepository: QrRepository,
    private val authService: AuthService,
) : BaseViewModel() {
    val labelPairLiveEvent: MutableLiveEvent<LabelPair> = MutableLiveEvent()
    val loadingLiveEvent: MutableLiveEvent<Boolean> = MutableLiveEvent()
    val errorLiveEvent: MutableLiveEvent<String> = MutableLiveEvent()

    inner class RecoverCallback : DataCallback<Any> {

        override fun onDataRetrieved(data: Any) {
            // The cast throws a ClassCastException if the delivered data is not a LabelPair, and
            // then loading is never reset.
            labelPairLiveEvent.postValue(data as LabelPair)
            loadingLiveEvent.postValue(false)
        }

        override fun onError(error: RepositoryErrorLegacy) {
            errorLiveEvent.postValue(error.details)
            loadingLiveEvent.postValue(false)
        }

        override fun onSessionExpired(message: String) {
            // An expired session posts no error text, only the session expiry and the loading
            // reset.
            authService.expireSession()
            loadingLiveEvent.postValue(false)
        }
    }
}
