/*
 * Declares a suspending call that sends a receipt request for an id, answering with a
 * RepositoryResponse.
 */
package com.ixvaza.payments.receipt.send.repository

import com.ixvaza.payments.receipt.send.api.models.SendReceiptRequest
import com.ixvaza.repository.core.RepositoryResponse

import o.TextTriple

interface SendReceiptRepository {
    suspend fun sendReceipt(id: String, request: SendReceiptRequest): RepositoryResponse<TextTriple, Unit>
}
