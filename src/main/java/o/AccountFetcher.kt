package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.paymentaccount.PaymentAccountRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches payment account data and posts the outcome; the returned block must run with a
 * ResultLiveData receiver, so it does nothing until invoked.
 */
class AccountFetcher(
    private val authService: AuthService,
    private val repository: PaymentAccountRepository,
    @JvmField val scope: CoroutineScope
) {

    /**
     * Each invocation issues a fresh retrieveAccountData call; results are not cached between
     * runs.
     */
    fun loadAccountData(): suspend ResultLiveData<OperationResult2<OperationResult, TransactionRecord>>.() -> Unit = {
        val response = repository.retrieveAccountData()

        val result = response.mapResponse(
            { error: RepositoryResponse.Error<TextTriple, TransactionRecord> ->
                // A failed account lookup ends the current session
                ErrorHandling.handleError(error) {
                    // Runs only on the error path, after handleError receives the failed response.
                    authService.expireSession()
                }
            },
            ::defaultSuccessMapper
        )

        postValue(result)
    }
}
