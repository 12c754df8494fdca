/*
 * Loads a digital account each time the deposit view model's currency config changes and exposes
 * the outcome as a resource live data; it also loads account closure options into a given live
 * data.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.account.AccountRepository
import kotlinx.coroutines.CoroutineScope

class SubsidiaryAccountLoader(private val depositViewModel: DepositAccountViewModel, internal val authService: AuthService, private val accountRepository: AccountRepository, @JvmField val scope: CoroutineScope) {

    /**
     * Each currency config goes to updateAccount, which posts into this same live data.
     */
    internal val resultLiveData: ResultLiveData<Resource<AccountDetails>> = LiveDataUtils.transform(depositViewModel.currencyConfig.dataOnly()) { updateAccount(it) }

    private fun updateAccount(currencyConfig: CurrencyConfig) {
        if (currencyConfig.accountId != null) {
            LiveDataUtils.resetValue(resultLiveData)
            // The callback gets no listener, so only the live data and the session expiry react to
            // the result.
            accountRepository.getDigitalAccount(currencyConfig.accountId!!.toInt(), AccountDataCallback(this))
        } else {
            resultLiveData.postValue(Resource.error("Subsidiary.accountId es null", null))
        }
    }

    // Loads the account closure options and posts the mapped result to the receiving live data.
    suspend fun ResultLiveData<OperationResult>.loadAccount() {
        postValue(
                ErrorHandling.mapResponse(accountRepository.getAccountClosureOptions(), ErrorMapper4(this@SubsidiaryAccountLoader))
        )
    }

}
