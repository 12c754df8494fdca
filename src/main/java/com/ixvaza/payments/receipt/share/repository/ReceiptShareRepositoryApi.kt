/*
 * Implements the receipt share contract by calling the network API and converting its reply with
 * toRepositoryResponse. The only field of the request sent to the network is operationId.
 */
package com.ixvaza.payments.receipt.share.repository

import com.ixvaza.payments.receipt.share.api.ReceiptShareNetworkApi
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import o.TextTriple

class ReceiptShareRepositoryApi(
    private val networkApi: ReceiptShareNetworkApi,
    private val dispatcher: CoroutineDispatcher
) : ReceiptShareRepository {

    override suspend fun getShareableReceipt(request: ReceiptShareRequest): RepositoryResponse<TextTriple, ShareableReceipt> =
        withContext(dispatcher) {
            networkApi.getShareableReceipt(request.operationId)
                .toRepositoryResponse()
        }
}
