package com.ixvaza.payments.services.confirmation.api

import com.ixvaza.payments.services.confirmation.model.ConfirmationRequest
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Confirms a started sale or refund once the card approved it. */
interface ConfirmationNetworkApi {

    @POST("/api/v4/sales/{transactionId}/confirm")
    suspend fun confirmPayment(
        @Path("transactionId") transactionId: String,
        @Body request: ConfirmationRequest,
    ): NetworkResponse<TextTriple, Unit>

    @POST("/api/v4/refunds/{transactionId}/confirm")
    suspend fun confirmRefund(
        @Path("transactionId") transactionId: String,
        @Body request: ConfirmationRequest,
    ): NetworkResponse<TextTriple, Unit>
}
