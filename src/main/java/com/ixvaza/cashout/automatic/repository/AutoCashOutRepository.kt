/*
 * Declares suspending calls that read and change the automatic cash-out option, both answering
 * with a RepositoryResponse over TextTriple and AutomaticCashOutOption.
 */
package com.ixvaza.cashout.automatic.repository

import com.ixvaza.cashout.automatic.api.AutomaticCashOutOption
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface AutoCashOutRepository {


    suspend fun getIsEnabled() : RepositoryResponse<TextTriple, AutomaticCashOutOption>
    suspend fun changeAutoCashOutState(newState :  AutomaticCashOutOption): RepositoryResponse<TextTriple, AutomaticCashOutOption>
}
