package com.ixvaza.payments.services.confirmation.service

import com.ixvaza.payments.services.confirmation.service.utils.ConfirmServiceError
import com.ixvaza.repository.core.RepositoryResponse

import o.TextTriple

internal class ErrorMapper(private val service: PaymentConfirmationService) :
    (RepositoryResponse.Error<TextTriple, Unit>) -> ConfirmServiceError {

    override fun invoke(p1: RepositoryResponse.Error<TextTriple, Unit>): ConfirmServiceError =
        p1.toConfirmServiceError (SessionExpiryAction(service))

}
