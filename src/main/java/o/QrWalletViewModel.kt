/*
 * Holds a repository, an auth service and a config together with observable state: one-shot events
 * for title, subtitle, icon, error text, loading, success and terms, plus LiveData for card field
 * errors. The nested EventHandler is the EventCallback that turns repository outcomes into those
 * events.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.qr.QrRepository
import com.model.ixvaza.model.QrWalletConfig
import com.utils.ixvaza.viewModel.MutableLiveEvent
import androidx.lifecycle.MutableLiveData

class QrWalletViewModel(
    val qrRepository: QrRepository,
    private val authService: AuthService,
    var config: QrWalletConfig
) : BaseViewModel() {

    var observer = CardFormObservable()
    var titleEvent = MutableLiveEvent<String>()
    var subtitleEvent = MutableLiveEvent<String>()
    var errorEvent = MutableLiveEvent<String>()
    var iconEvent = MutableLiveEvent<String>()
    var loadingEvent = MutableLiveEvent<Boolean>()
    var successEvent = MutableLiveEvent<Signal>()
    // The terms URL (the config's terms) that the binding's terms button posts and the screen opens.
    var showTerms = MutableLiveEvent<String>()
    // The card form's field errors, null while a field has none.
    var expireError = MutableLiveData<String?>()
    var cardNumberError = MutableLiveData<String?>()

    /**
     * Being nested, the handler can reach the private authService through the view model it is
     * given.
     */
    class EventHandler(private val viewModel: QrWalletViewModel) : EventCallback {
        override fun onSuccess() {
            viewModel.successEvent.postValue(Signal.Empty)
        }

        // Loading is switched off first, then the error's details text is posted.
        override fun onError(legacy: RepositoryErrorLegacy) {
            viewModel.loadingEvent.postValue(false)
            viewModel.errorEvent.postValue(legacy.details)
        }

        // Loading is switched off before the session is expired; the reason string is not passed
        // on.
        override fun onSessionExpired(reason: String) {
            viewModel.loadingEvent.postValue(false)
            viewModel.authService.expireSession()
        }
    }

}
