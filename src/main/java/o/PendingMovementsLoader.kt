/*
 * Loads pending movements for the current account and exposes them as resource LiveData. On each
 * account emission from the provider, the mediated target is set to loading and the repository is
 * asked for that account's movements. The callback posts success or an error, and a session expiry
 * ends the auth session instead. The list LiveData is derived from that result through
 * RequestMapper.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.pendingMovements.PendingMovementsRepository

class PendingMovementsLoader(private val prefix: AccountProvider, private val service: AuthService, private val pendingMovements: PendingMovementsRepository) {
    private val repositoryResult: ResourceLiveData<Resource<List<TransactionRecord2>>> = LiveDataUtils.mediate(prefix.account) { account, target ->
        LiveDataUtils.setLoading(target)
        pendingMovements.getPendingMovements(account.id, object : DataCallback<List<TransactionRecord2>> {
            override fun onDataRetrieved(data: List<TransactionRecord2>) {
                repositoryResult.postValue(Resource.success(data))
            }

            override fun onError(error: RepositoryErrorLegacy) {
                LiveDataUtils.postError(repositoryResult, error)
            }

            // Nothing is posted to the result here, so it keeps its loading state.
            override fun onSessionExpired(message: String) {
                service.expireSession()
            }

        })
    }
    /**
     * Recomputed from every repositoryResult value.
     */
    private val listLiveData = LiveDataMapper.map(repositoryResult, RequestMapper)
}
