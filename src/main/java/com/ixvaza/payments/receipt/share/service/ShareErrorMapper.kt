package com.ixvaza.payments.receipt.share.service

import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.ixvaza.repository.core.RepositoryResponse
import common.ErrorModel
import o.TextTriple
import common.toErrorModel

internal class ShareErrorMapper(
    private val service: ReceiptShareService,
) : (RepositoryResponse.Error<TextTriple, ShareableReceipt>) -> ErrorModel {
    override fun invoke(e: RepositoryResponse.Error<TextTriple, ShareableReceipt>): ErrorModel =
        e.toErrorModel(ExpireSessionAction(service))
}
