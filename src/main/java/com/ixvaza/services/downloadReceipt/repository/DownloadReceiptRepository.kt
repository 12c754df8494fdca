/*
 * Fetches a receipt to share by its id through the injected network API, and wraps the API's
 * result in a RepositoryResponse for callers.
 */
package com.ixvaza.services.downloadReceipt.repository

import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.ixvaza.services.downloadReceipt.api.DownloadReceiptNetworkApi
import com.ixvaza.services.downloadReceipt.model.Receipt
import o.TextTriple

class DownloadReceiptRepository(private val api: DownloadReceiptNetworkApi) {

    /**
     * Suspends until the API call returns; toRepositoryResponse converts that result into a
     * RepositoryResponse typed by TextTriple and Receipt.
     */
    suspend fun getReceiptToShare(idReceipt: String): RepositoryResponse<TextTriple, Receipt> = api.getReceiptToShare(idReceipt).toRepositoryResponse()

}
