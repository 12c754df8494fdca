/*
 * Declares the suspending contract for confirming a transaction by id; the refund repository
 * implements it by calling the refund endpoint.
 */
package com.ixvaza.payments.services.confirmation.repository

import com.ixvaza.payments.services.confirmation.model.ConfirmationRequest
import com.ixvaza.repository.core.RepositoryResponse
import support.RepositoryError
import o.TextTriple

public interface TransactionConfirmRepository {
    public abstract suspend fun confirmTransaction(transactionId: String, request: ConfirmationRequest): RepositoryResponse<TextTriple, Unit>
}
