/*
 * Implements the terms and conditions repository by asking the network API and converting its
 * reply into a RepositoryResponse, keeping no state between calls.
 */
package com.ixvaza.payments.termsandconditions.implementation.repository

import com.ixvaza.payments.termsandconditions.implementation.api.TermsAndConditionsNetworkApi
import com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class TermsAndConditionsRepositoryApi(
    private val networkApi: TermsAndConditionsNetworkApi
) : TermsAndConditionsRepository {
    override suspend fun getTermsAndConditions(): RepositoryResponse<TextTriple, TermsAndConditions> {
        // Conversion happens here, so callers of this method only receive the repository-level
        // response type.
        return networkApi.getTermsAndConditions().toRepositoryResponse()
    }
}
