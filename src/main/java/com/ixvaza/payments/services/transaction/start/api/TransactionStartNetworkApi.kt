package com.ixvaza.payments.services.transaction.start.api

import com.ixvaza.payments.services.transaction.start.model.PaymentStartRequest
import com.ixvaza.payments.services.transaction.start.model.RefundStartRequest
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionInfoDto
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Starts a card-present sale or refund. The paths follow the transaction configuration's
 * path, /api/v4/sales/present/configuration.
 */
interface TransactionStartNetworkApi {

    @POST("/api/v4/sales/present")
    suspend fun startPayment(@Body request: PaymentStartRequest): NetworkResponse<TextTriple, TransactionInfoDto>

    @POST("/api/v4/refunds/present")
    suspend fun startRefund(@Body request: RefundStartRequest): NetworkResponse<TextTriple, TransactionInfoDto>
}
