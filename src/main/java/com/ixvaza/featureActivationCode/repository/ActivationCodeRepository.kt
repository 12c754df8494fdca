/*
 * Contract for suspending activation-code lookup and generation; both return RepositoryResponse
 * typed over TextTriple and ActivationCode.
 */
package com.ixvaza.featureActivationCode.repository

import com.ixvaza.featureActivationCode.model.ActivationCode
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface ActivationCodeRepository {
    suspend fun getAvailableActivationCode(): RepositoryResponse<TextTriple, ActivationCode>

    suspend fun generateActivationCode(): RepositoryResponse<TextTriple, ActivationCode>
}
