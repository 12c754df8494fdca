/*
 * Declares the terms data source: suspending calls to accept the terms and to check whether
 * signing is needed, plus a plain URL lookup.
 */
package com.ixvaza.terms_and_conditions.repository

import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.terms_and_conditions.model.TermsNeedSignResponse
import o.TextTriple

interface TermsAndConditionsRepository {

    suspend fun acceptTermsAndConditions(): RepositoryResponse<TextTriple, Unit>
    suspend fun getTermsAndConditionsNeedSign(): RepositoryResponse<TextTriple, TermsNeedSignResponse>
    fun getTermsAndConditionsUrl(): String

}
