package com.ixvaza.services.downloadReceipt.api

import com.ixvaza.services.downloadReceipt.model.Receipt
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The backend endpoint that gives the image of a receipt to share. The path
 * follows the shareable-link endpoint of the receipts.
 */
interface DownloadReceiptNetworkApi {
    @GET("operations/shareable-receipt/{code}")
    suspend fun getReceiptToShare(@Path("code") code: String): NetworkResponse<TextTriple, Receipt>
}
