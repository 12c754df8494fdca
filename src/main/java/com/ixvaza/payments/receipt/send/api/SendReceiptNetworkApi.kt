package com.ixvaza.payments.receipt.send.api

import com.ixvaza.payments.receipt.send.api.models.SendReceiptRequest
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Sends the receipt of an operation by e-mail. */
interface SendReceiptNetworkApi {

    @POST("/api/v4/payments/{uid}/receipt/send")
    suspend fun sendReceipt(
        @Path("uid") uid: String,
        @Body request: SendReceiptRequest,
    ): NetworkResponse<TextTriple, Unit>
}
