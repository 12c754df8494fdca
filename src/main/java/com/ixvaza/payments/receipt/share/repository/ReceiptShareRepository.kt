/*
 * Defines the contract for fetching a shareable receipt, so callers do not depend on where the
 * receipt data comes from.
 */
package com.ixvaza.payments.receipt.share.repository

import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface ReceiptShareRepository {
    /**
     * This suspends, so it must be called from a coroutine.
     */
    suspend fun getShareableReceipt(request: ReceiptShareRequest): RepositoryResponse<TextTriple, ShareableReceipt>
}
