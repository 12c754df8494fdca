/*
 * Declares suspending calls that load one page of terms and record which terms were accepted, each
 * returning a RepositoryResponse typed first by its error and then by its result.
 */
package com.ixvaza.featureTermsAndConditions.repository

import com.ixvaza.featureTermsAndConditions.api.model.TermsAndConditionsError
import com.ixvaza.repository.core.RepositoryResponse
import support.LoginTerm
import support.TermsAndConditionsData as TermsPage
import o.TextTriple

interface TermsAndConditionsRepository {
    suspend fun getTermsAndConditions(page: Int): RepositoryResponse<TextTriple, TermsPage>

    /**
     * Accepted and pending login terms travel as separate lists, and success carries only Unit.
     */
    suspend fun saveLoginTermAcceptance(acceptedTerms: List<LoginTerm>, pendingTerms: List<LoginTerm>) : RepositoryResponse<out TermsAndConditionsError, Unit>

    /**
     * Unlike the login variant, the terms are picked by a numeric id and answered with plain
     * Boolean flags.
     */
    suspend fun saveTermAcceptance(
        termsId: Int,
        accepted: List<Boolean>
    ): RepositoryResponse<out TermsAndConditionsError, Unit>
}
