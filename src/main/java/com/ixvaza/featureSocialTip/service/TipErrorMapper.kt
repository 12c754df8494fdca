/*
 * Turns a repository error for a tip request into an ErrorModel through toErrorModel. It passes an
 * ExpireSessionAction bound to the same service as the argument.
 */
package com.ixvaza.featureSocialTip.service

import com.ixvaza.featureSocialTip.api.model.TransactionSummary
import com.ixvaza.repository.core.RepositoryResponse

import o.TextTriple
import common.ErrorModel
import common.toErrorModel

internal class TipErrorMapper(private val service: SocialTipService) :
    (RepositoryResponse.Error<TextTriple, TransactionSummary>) -> ErrorModel {
    override fun invoke(error: RepositoryResponse.Error<TextTriple, TransactionSummary>) = error.toErrorModel(
        ExpireSessionAction(service)
    )
}
