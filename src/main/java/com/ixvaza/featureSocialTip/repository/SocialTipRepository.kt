package com.ixvaza.featureSocialTip.repository

import com.ixvaza.featureSocialTip.api.model.TransactionSummary
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

/**
 * The tip settings and taxes of a sale's amount (with the number of decimals the amount has).
 */
interface SocialTipRepository {
    suspend fun getTip(amount: Double, scale: Int): RepositoryResponse<TextTriple, TransactionSummary>
}
