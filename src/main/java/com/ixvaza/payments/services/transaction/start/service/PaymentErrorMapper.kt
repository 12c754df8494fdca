/*
 * Turns a repository error response into an OperationResult through toOperationError. It supplies
 * a SessionExpirer bound to the same PaymentStartService, so the conversion can expire the auth
 * session.
 */
package com.ixvaza.payments.services.transaction.start.service

import com.ixvaza.payments.services.transaction.start.model.dto.TransactionInfoDto
import com.ixvaza.repository.core.RepositoryResponse

import o.OperationResult
import o.TextTriple
import o.toOperationError

internal class PaymentErrorMapper(private val service: PaymentStartService) : (RepositoryResponse.Error<TextTriple, TransactionInfoDto>) -> OperationResult {
    override fun invoke(error: RepositoryResponse.Error<TextTriple, TransactionInfoDto>): OperationResult =
        error.toOperationError(SessionExpirer(service))
}
