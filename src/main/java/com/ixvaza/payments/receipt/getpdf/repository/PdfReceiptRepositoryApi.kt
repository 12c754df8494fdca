/*
 * Fetches a transaction's PDF receipt: each call builds a fresh PdfReceiptNetworkApi from the
 * injected generator and wraps its raw response body in a RepositoryResponse.
 */
package com.ixvaza.payments.receipt.getpdf.repository

import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.receipt.getpdf.api.PdfReceiptNetworkApi
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import okhttp3.ResponseBody

class PdfReceiptRepositoryApi(private val serviceGenerator: V4ServiceGenerator) {

    private fun createNetworkApi(): PdfReceiptNetworkApi {
        // The cast needs the injected generator to also be a ServiceGenerator at runtime;
        // otherwise Kotlin throws ClassCastException here.
        return (serviceGenerator as ServiceGenerator).createService(PdfReceiptNetworkApi::class.java)
    }

    suspend fun getPdfReceipt(transactionId: String): RepositoryResponse<Unit, ResponseBody> {
        val service = createNetworkApi()
        return service.getPdfReceipt(transactionId).toRepositoryResponse()
    }
}
