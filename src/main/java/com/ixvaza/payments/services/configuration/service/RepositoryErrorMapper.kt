/*
 * Converts a failed repository response into an ErrorModel; as a function type, an instance is
 * passed straight to mapResponse. The conversion also receives a SessionExpiryAction, which
 * expires the session through the owning ConfigService.
 */
package com.ixvaza.payments.services.configuration.service

import com.ixvaza.payments.services.configuration.model.TransactionConfiguration
import com.ixvaza.repository.core.RepositoryResponse

import support.ErrorModel
import o.TextTriple
import common.toErrorModel as asErrorModel

internal class RepositoryErrorMapper(private val service: ConfigService) :
    (RepositoryResponse.Error<TextTriple, TransactionConfiguration>) -> ErrorModel {

    override fun invoke(e: RepositoryResponse.Error<TextTriple, TransactionConfiguration>): ErrorModel {
        return mapError(e)
    }

    private fun mapError(e: RepositoryResponse.Error<TextTriple, TransactionConfiguration>): ErrorModel {
        return e.asErrorModel(
            SessionExpiryAction(service)
        )
    }
}
