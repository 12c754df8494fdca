package com.ixvaza.payments.transaction.core.api

import com.ixvaza.cps.model.model.errors.RemoteError
import com.ixvaza.payments.transaction.model.gateway.GwCancel
import com.ixvaza.payments.transaction.model.gateway.GwCancelResponse
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwDeferredError
import com.ixvaza.payments.transaction.model.gateway.GwProcessError
import com.ixvaza.payments.transaction.model.gateway.GwRefund
import com.ixvaza.payments.transaction.model.gateway.GwRefundResponse
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.model.gateway.GwSale
import com.ixvaza.payments.transaction.model.gateway.GwSaleResponse
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The payment gateway: card sales, refunds, cancels, their confirmations and reversals. */
interface GatewayInterface {

    @POST("sales")
    suspend fun makeSale(@Body sale: GwSale): NetworkResponse<GwProcessError, GwSaleResponse>

    @POST("sales/confirm")
    suspend fun confirmSale(@Body confirmation: GwConfirmation): NetworkResponse<RemoteError, Unit>

    @POST("refunds")
    suspend fun makeRefund(@Body refund: GwRefund): NetworkResponse<GwProcessError, GwRefundResponse>

    @POST("refunds/confirm")
    suspend fun confirmRefund(@Body confirmation: GwConfirmation): NetworkResponse<RemoteError, Unit>

    @POST("cancels")
    suspend fun makeCancel(@Body cancel: GwCancel): NetworkResponse<GwProcessError, GwCancelResponse>

    @POST("cancels/confirm")
    suspend fun confirmCancel(@Body confirmation: GwConfirmation): NetworkResponse<RemoteError, Unit>

    @POST("reversals")
    suspend fun makeReversal(@Body reversal: GwReversal): NetworkResponse<RemoteError, GwReversalResponse>

    /** The deferred error that a failed operation's answer links to. */
    @GET
    suspend fun getLinkErrorData(@Url link: String): NetworkResponse<TextTriple, GwDeferredError>
}
