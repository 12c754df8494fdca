/*
 * Implements the repository by handing each call straight to AutomaticCashOutApi and converting
 * its result with toRepositoryResponse. No state or caching is kept between calls.
 */
package com.ixvaza.cashout.automatic.repository

import com.ixvaza.cashout.automatic.api.AutomaticCashOutApi
import com.ixvaza.cashout.automatic.api.AutomaticCashOutOption
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class AutoCashOutRepositoryApi(private val automaticCashOutApi: AutomaticCashOutApi) : AutoCashOutRepository {

    /**
     * The enabled flag is read from getAutomaticCashOutInitialState, so each call queries the API
     * afresh.
     */
    override suspend fun getIsEnabled(): RepositoryResponse<TextTriple, AutomaticCashOutOption> =
        automaticCashOutApi.getAutomaticCashOutInitialState().toRepositoryResponse()


    /**
     * newState is forwarded unchanged.
     */
    override suspend fun changeAutoCashOutState(newState: AutomaticCashOutOption): RepositoryResponse<TextTriple, AutomaticCashOutOption> =
        automaticCashOutApi.changeAutoCashOutState(newState).toRepositoryResponse()
}
