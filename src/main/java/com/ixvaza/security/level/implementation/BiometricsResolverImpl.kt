/*
 * auth() asks the critical-operations service whether biometrics are ready and splits the result
 * into value, error and loading streams. Each step then posts into a private LiveData that the
 * next mediator watches. Not ready opens the OTP dialog, ready but not enrolled posts the
 * enable-biometrics intent, and enrolled shows the biometric dialog, whose answer lands in
 * authenticated. The reactions are bound in init through one ObserverRegistry, which destroy()
 * clears.
 */
package com.ixvaza.security.level.implementation

import android.content.Intent
import com.ixvaza.security.level.implementation.repository.BiometricsPhoneStore
import com.ixvaza.security.level.presentation.ContextDispatcher
import com.ixvaza.security.level.service.BiometricCriticalOperationsService
import com.ixvaza.security.level.service.BiometricsResolver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import o.ObservableValue
import o.ObserverRegistry
import o.OperationResult
import o.observableValueOf as asObservable
import o.mapError
import o.mapLoading
import o.successes as mapValue

class BiometricsResolverImpl(
    private val contextDispatcher: ContextDispatcher,
    private val phoneStore: BiometricsPhoneStore,
    private val criticalOperations: BiometricCriticalOperationsService,
) : BiometricsResolver {

    private val observerRegistry = ObserverRegistry()

    private val _loading = MutableLiveData<Boolean>()
    override val isLoading: ObservableValue<Boolean> = _loading.asObservable()

    private val _error = MutableLiveData<OperationResult>()
    override val onError: ObservableValue<OperationResult> = _error.asObservable()

    private val _authResult =  MutableLiveData<Boolean>()
    override val authenticated: ObservableValue<Boolean> = _authResult.asObservable()

    private val _authIntent = MutableLiveData<Intent>()
    override val authenticationIntent: ObservableValue<Intent> = _authIntent.asObservable()

    private val _ready = MutableLiveData<Boolean>()

    private val _enrolled = MutableLiveData<Boolean>()

    private val _authRequested = MutableLiveData<Boolean>()

    // Not ready: fall back to OTP; ready: check whether biometrics are enrolled
    private val _needsOtp = MediatorLiveData<Boolean>().apply {
        // Each mediator emits only true. A ready device never sets this value and instead passes
        // the enrollment flag onward, so each mediator marks just one exit of the chain.
        addSource(_ready) {
            when(!it) {
                true -> setValue(true)
                // The other LiveData gets postValue and the mediator gets setValue, since source
                // callbacks already run on the main thread.
                false -> _enrolled.postValue(phoneStore.areBiometricsEnrolled())
            }
        }
    }

    // Enrolled: request biometric auth; not enrolled: ask the user to enable biometrics
    private val _needsEnrollment = MediatorLiveData<Boolean>().apply {
        addSource(_enrolled) {
            when(it){
                true -> _authRequested.postValue(true)
                false -> setValue(true)
            }
        }
    }

    init {
        // The OTP dialog returns its own observable, and a nested binding forwards the intent it
        // emits as the authentication intent.
        observerRegistry.bindOnce(_needsOtp) {
            if(it){
                val data = contextDispatcher.showOtpDialog()
                observerRegistry.bindOnce(data){
                    _authIntent.postValue(it)
                }
            }
        }
        observerRegistry.bindOnce(_needsEnrollment) {
            if(it){
                _authIntent.postValue(contextDispatcher.navigateToEnableBiometrics())
            }
        }
        observerRegistry.bindOnce(_authRequested) {
            if(it){
                // The dialog's boolean goes to _authResult, which is exposed as authenticated.
                showBiometricAuthDialog{_authResult.postValue(it)}
            }
        }
    }


    override fun showBiometricAuthDialog(callback: (Boolean) -> Unit) =
        contextDispatcher.showBiometricAuthDialog(callback)

    override fun destroy() = observerRegistry.clear()

    /**
     * For example, ready true with enrolled false passes through _ready, then _enrolled, then
     * _needsEnrollment, and ends in the enable-biometrics intent. Each call binds three more
     * observers on the service result.
     */
    override fun auth() {

        val data = criticalOperations.isBiometricReady()

        observerRegistry.bindOnce(data.mapValue()){_ready.postValue(it)}
        observerRegistry.bindOnce(data.mapError()){_error.postValue(it)}
        observerRegistry.bindOnce(data.mapLoading()){_loading.postValue(it)}


    }
}
