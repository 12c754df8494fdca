package com.ixvaza.featureSocialTip.repository

import com.ixvaza.featureSocialTip.api.model.TransactionSummary
import com.ixvaza.featureSocialTip.api.network.SocialTipNetworkApi
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

/**
 * Asks the backend for the tip settings and taxes of a sale's amount.
 */
class SocialTipRepositoryApi(private val api: SocialTipNetworkApi) : SocialTipRepository {
    override suspend fun getTip(amount: Double, scale: Int): RepositoryResponse<TextTriple, TransactionSummary> =
        api.getTransactionSummary(amount, scale).toRepositoryResponse()
}
