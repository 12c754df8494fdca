/*
 * Defines one suspending operation that loads terms and conditions, so callers depend on this
 * contract rather than on any specific source.
 */
package com.ixvaza.payments.termsandconditions.implementation.repository

import com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface TermsAndConditionsRepository {
    suspend fun getTermsAndConditions(): RepositoryResponse<TextTriple, TermsAndConditions>
}
