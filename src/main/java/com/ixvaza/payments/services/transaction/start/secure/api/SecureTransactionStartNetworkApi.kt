package com.ixvaza.payments.services.transaction.start.secure.api

import com.ixvaza.payments.services.transaction.start.secure.model.SecurePaymentStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.SecureRefundStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.dto.EncryptedTransactionInfoDto
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.POST

/** Starts a sale or refund whose answer comes encrypted (paths beside TransactionStartNetworkApi's). */
interface SecureTransactionStartNetworkApi {

    @POST("/api/v4/sales/present/secure")
    suspend fun startPayment(@Body request: SecurePaymentStartRequest): NetworkResponse<TextTriple, EncryptedTransactionInfoDto>

    @POST("/api/v4/refunds/present/secure")
    suspend fun startRefund(@Body request: SecureRefundStartRequest): NetworkResponse<TextTriple, EncryptedTransactionInfoDto>
}
