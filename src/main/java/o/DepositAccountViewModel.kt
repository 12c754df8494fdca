/*
 * Loads what a deposit account screen shows from login data and repositories, and updates the
 * subsidiary's deposit account. The currency config is derived from login data. Each new currency
 * config starts an address fetch and, through switchMap, a fresh account info load keyed by its
 * accountId. Repository callbacks write their results into this view model's live values. A
 * session-expired callback calls authService.expireSession.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import com.telvavel.ixvaza.model.AccountInfo
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import kotlinx.coroutines.CoroutineScope
import support.BankAccountUpdateResult as PatchBankAccountResponse
import support.Address
import o.OperationResult as ResponseError
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import common.liveData

class DepositAccountViewModel(
    val loginDataService: LoginDataService,
    private val subsidiariesRepository: SubsidiaryRepository,
    private val accountRepository: PaymentAccountRepository,
    private val authService: AuthService,
    private val coroutineScope: CoroutineScope
) {

    /**
     * This is re-mapped whenever login data changes, and both address and accountInfo are driven
     * by it.
     */
    val currencyConfig: MutableLiveValue<Resource<CurrencyConfig>> =
        loginDataService.loginData.transformInto(mapper = CurrencyConfigMapper)

    /** The merchant settings of the login (the payment methods screen reads linkPaymentEnabled off them). */
    val settings: LiveData<ReaderSettings> = loginDataService.loginData.dataOnly().map { it.readerSettings }

    /**
     * Each currency config update marks the address state as loading and starts a fetch; the
     * currency value itself is not used.
     */
    private val address: MutableLiveValue<Resource<Address>> =
        currencyConfig.transformInto { currency, state -> state.setLoading(); fetchAddress() }
    val accountInfo = MediatorLiveData<OperationResult2<ResponseError, AccountInfo>>()

    init {
        val currencyData: LiveData<CurrencyConfig> = currencyConfig.dataOnly()
        // switchMap drops the previous account info source when the currency changes, so only the
        // latest accountId's result reaches accountInfo.
        val accountData = currencyData.switchMap { accountInfoFor(it.accountId) }
        accountInfo.addSource(accountData) { accountInfo.value = it }
    }

    /**
     * On success, the login data's subsidiary deposit account is updated with the request before
     * the listener is notified.
     */
    fun patchBankAccountId(request: Request2, listener: LoginCallback) {
        accountRepository.patchBankAccountId(
            request,
            object : DataCallback<PatchBankAccountResponse> {
                override fun onDataRetrieved(data: PatchBankAccountResponse) {
                    loginDataService.setSusidiaryDepositAccount(request)
                    listener.onSuccess(null)
                }

                override fun onError(error: RepositoryErrorLegacy) {
                    listener.onError(ErrorResult(error))
                }

                // The listener gets the error first, and only then is the session expired.
                override fun onSessionExpired(message: String) {
                    listener.onError(ErrorResult(message))
                    authService.expireSession()
                }
            }
        )
    }

    /**
     * Emits Loading first, then the repository response folded with ErrorMapper.
     */
    private fun accountInfoFor(accountId: Int?): LiveData<OperationResult2<ResponseError, AccountInfo>> = coroutineScope.liveData {
        postValue(OperationResult2.Loading())
        val response = subsidiariesRepository.getAccountInfo(accountId)
        val operationResult = response.fold(ErrorMapper)
        postValue(operationResult)
    }

    private fun fetchAddress() {
        subsidiariesRepository.getAddress(AddressCallback(this))
    }

    private class AddressCallback(private val viewModel: DepositAccountViewModel) : DataCallback<Address> {
        override fun onDataRetrieved(data: Address) {
            viewModel.address.postValue(Resource.success(data))
        }

        override fun onError(error: RepositoryErrorLegacy) {
            viewModel.address.postLegacyError(error)
        }

        /**
         * Nothing is posted to address here; only the session is expired.
         */
        override fun onSessionExpired(message: String) {
            viewModel.authService.expireSession()
        }
    }
}
