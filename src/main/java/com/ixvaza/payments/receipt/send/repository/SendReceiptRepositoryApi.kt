/*
 * Implements SendReceiptRepository by forwarding receipt sends to SendReceiptNetworkApi and
 * converting its result into a RepositoryResponse.
 */
package com.ixvaza.payments.receipt.send.repository

import com.ixvaza.payments.receipt.send.api.SendReceiptNetworkApi
import com.ixvaza.payments.receipt.send.api.models.SendReceiptRequest
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class SendReceiptRepositoryApi(
    private val networkApi: SendReceiptNetworkApi
) : SendReceiptRepository {
    /**
     * Passes uid and request through unchanged, adding no validation or retries of its own.
     */
    override suspend fun sendReceipt(
        uid: String,
        request: SendReceiptRequest
    ): RepositoryResponse<TextTriple, Unit> =
        networkApi.sendReceipt(
            uid = uid,
            request = request
        ).toRepositoryResponse()
}
