/*
 * Keeps a login-data resource that follows the authentication state. When authenticated becomes
 * true, it marks the resource loading and fetches login data from the legacy repository. When it
 * becomes false, it clears currencies and sets the resource idle. Fetched or supplied data passes
 * through runAfterSubsidiary, which can first load tax settings into the data before publishing it
 * as success. The other mutators edit the currently published data in place and post it again,
 * doing nothing or reporting an error when no data is present.
 */
package com.ixvaza.onboardingLoginDataServiceImplementation.service

import android.os.Handler
import androidx.lifecycle.LiveData
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.LegacyLoginRepository
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.reader.ReaderModel
import o.CacheUpdater
import o.EntityId
import o.ErrorResult
import o.EventTracker
import o.ItemListListener
import o.LoginCallback
import o.Request2
import o.Resource
import o.ResultLiveData
import o.StorageHandle
import o.TaxSettings

class LoginDataServiceImplementation(
    private val authService: AuthService,
    private val storage: StorageHandle,
    private val legacyRepository: LegacyLoginRepository,
    private val currencyHolder: ItemListListener,
    private val subsidiaryRepository: SubsidiaryRepository,
    private val cacheUpdater: CacheUpdater,
    /**
     *  true cuando hay que obtener el subsidiaryTaxSettings antes de publicar el LoginData
     */
    private val refreshSubsidiary: Boolean,
    private val handler: Handler,
    private val eventTracker: EventTracker
) : LoginDataService {


    override fun getLoginData(): LiveData<Resource<MaterialLoginData>> = mutableLoginData
    private val mutableLoginData: ResultLiveData<Resource<MaterialLoginData>> =
        ResultLiveData.mediate(authService.getAuthenticated()) { authenticated, liveData ->
            when (authenticated.value) {

                true -> {

                    val loading = Resource.LOADING
                    // Assigns only when the value differs, so observers do not get a repeated
                    // loading emission.
                    if (liveData.value != loading) {
                        liveData.value = loading
                    }

                    // The first argument is whether eventTracker has a non-null nfcAdapter.
                    legacyRepository.getLoginData(
                        eventTracker.nfcAdapter != null,
                        object : DataCallback<MaterialLoginData> {
                            override fun onDataRetrieved(loginData: MaterialLoginData) {
                                // Currencies are set before update runs, so the holder is filled
                                // even if the later tax-settings fetch fails.
                                currencyHolder.update(loginData.currencyConfig.currencies)
                                update(loginData)
                            }

                            // On failure, currencies are emptied, the session is expired with
                            // false, and the error replaces the loading state.
                            override fun onError(error: RepositoryErrorLegacy) {
                                currencyHolder.update(emptyList())
                                authService.expireSessionAndGoToLogin(false)
                                ResultLiveData.postError(mutableLoginData, error)
                            }

                            // Only the session is expired here, so the resource keeps whatever
                            // state it had, such as loading.
                            override fun onSessionExpired(message: String) {
                                authService.expireSession()
                            }
                        }
                    )
                }
                else -> {
                    // A null authentication value matches neither branch, so the resource is left
                    // unchanged.
                    if (authenticated.value == false) {
                        currencyHolder.update(emptyList())
                        val idle = Resource.IDLE
                        if (liveData.value != idle) {
                            liveData.value = idle
                        }
                    }
                }

            }

        }

    /**
     * Uses postValue, so it can be called from any thread; updateOnMainThread instead sets the
     * value inside a handler post.
     */
    override fun update(newLoginData: MaterialLoginData) {
        runAfterSubsidiary(newLoginData) { data ->
            mutableLoginData.postValue(Resource.success(data))
        }
    }

    override fun updateOnMainThread(newLoginData: MaterialLoginData) {
        runAfterSubsidiary(newLoginData) { data ->
            handler.post {
                mutableLoginData.value = Resource.success(data)
            }
        }
    }

    // Si hace falta, carga primero el subsidiaryTaxSettings en los datos antes de publicarlos
    private fun runAfterSubsidiary(data: MaterialLoginData, onReady: (MaterialLoginData) -> Unit) {
        // Without refreshSubsidiary, onReady runs synchronously with the data as given.
        if (!refreshSubsidiary) {
            onReady(data)
            return
        }
        subsidiaryRepository.getTaxSettings(object : DataCallback<TaxSettings> {
            override fun onDataRetrieved(taxSettings: TaxSettings) {
                cacheUpdater.update(taxSettings)
                // Writes the tax settings into the caller's object itself before it is published.
                data.currencyConfig.taxSettings = taxSettings
                onReady(data)
            }

            // On error, onReady is never called, so the new data is not published and the error
            // takes its place.
            override fun onError(error: RepositoryErrorLegacy) {
                ResultLiveData.postError(mutableLoginData, error)
            }

            override fun onSessionExpired(message: String) {
                authService.expireSession()
            }
        })
    }

    /**
     * Reports DependencyNotPresent to the listener when no present data exists; otherwise reports
     * success with null after posting.
     */
    override fun decreaseReaderCountBy(count: Int, listener: LoginCallback?) {
        val oldData = this.currentData()
        if (oldData != null) {
            val oldCount = oldData.readerSettings.readerCount
            // The count is subtracted without clamping; for example, 3 minus 1 gives 2, and 1
            // minus 3 gives -2.
            oldData.readerSettings.readerCount = oldCount - count
            // Reposts the same mutated object rather than a copy.
            mutableLoginData.postValue(Resource.success(oldData))
            listener?.onSuccess(null)
        } else {
            listener?.onError(ErrorResult(ErrorResult.Kind.DependencyNotPresent))
        }
    }

    override fun updateSelectedReader(reader: ReaderModel) {
        val oldData = this.currentData()
        if (oldData != null) {
            oldData.readerSettings.selectedReader = reader
            mutableLoginData.postValue(Resource.success(oldData))
        }
    }

    override fun setSusidiaryDepositAccount(subsidiaryDepositAccount: Request2) {
        currentData()?.apply {
            val depositAccount =
                subsidiaryDepositAccount
            currencyConfig.subsidiaryDepositAccount = depositAccount
            mutableLoginData.postValue(Resource.success(this))
        }
    }

    override fun disableTapOnPhone() {
        currentData()?.apply {
            currencyConfig.tapOnPhone.enabled = false
            mutableLoginData.postValue(Resource.success(this))
        }
    }

    override fun updateTransactionKey(transactionKey: EntityId) {
        currentData()?.apply {
            mutableLoginData.postValue(Resource.success(this))
        }
    }

    /**
     * Returns null when the resource has no value or its state is anything other than Present,
     * such as loading, idle or error.
     */
    private fun currentData(): MaterialLoginData? {
        return mutableLoginData.value?.takeIf { it.state == Resource.State.Present }?.data
    }
}
