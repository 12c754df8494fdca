/*
 * Converts a repository error response into the shared error model through
 * mapUnsuccessfulResponse, handing it an ExpireSessionAction so the mapping can expire the session
 * for this service.
 */
package com.ixvaza.payments.receipt.share.service

import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.ixvaza.repository.core.RepositoryResponse
import o.OperationResult as ErrorModel
import o.TextTriple
import common.mapUnsuccessfulResponse

internal class ShareErrorMapper(
    private val service: ReceiptShareService,
) : (RepositoryResponse.Error<TextTriple, ShareableReceipt>) -> ErrorModel {
    override fun invoke(e: RepositoryResponse.Error<TextTriple, ShareableReceipt>): ErrorModel =
        e.mapUnsuccessfulResponse(ExpireSessionAction(service))
}
