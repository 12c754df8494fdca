package com.ixvaza.payments.receipt.getpdf.api

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

/** The PDF receipt of an operation. */
interface PdfReceiptNetworkApi {

    @GET("/api/v4/payments/{transactionId}/receipt/pdf")
    suspend fun getPdfReceipt(@Path("transactionId") transactionId: String): NetworkResponse<Unit, ResponseBody>
}
