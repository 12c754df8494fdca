/*
 * Declares the suspend operations for sending sale, refund, cancel and reversal requests to a
 * payment gateway and for confirming sales, refunds and cancels. Each call returns a
 * RepositoryResponse holding either a typed error or the gateway's response.
 */
package com.ixvaza.payments.transaction.core.repository

import com.ixvaza.cps.model.model.errors.RemoteError
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.payments.transaction.model.gateway.GwCancel
import com.ixvaza.payments.transaction.model.gateway.GwCancelResponse
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwRefund
import com.ixvaza.payments.transaction.model.gateway.GwRefundResponse
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.model.gateway.GwSale
import com.ixvaza.payments.transaction.model.gateway.GwSaleResponse
import com.ixvaza.payments.transaction.model.gateway.ProcessError

interface GatewayRepository {
    /**
     * Sale, refund and cancel fail with the domain ProcessError, while reversal and the three
     * confirmations fail with RemoteError.
     */
    suspend fun makeSale(gwSale: GwSale): RepositoryResponse<ProcessError, GwSaleResponse>
    suspend fun makeRefund(gwRefund: GwRefund): RepositoryResponse<ProcessError, GwRefundResponse>
    suspend fun makeCancel(gwCancel: GwCancel): RepositoryResponse<ProcessError, GwCancelResponse>
    suspend fun makeReversal(gwReversal: GwReversal): RepositoryResponse<RemoteError, GwReversalResponse>
    /**
     * Confirmations carry no response body, so success is only a Success wrapping Unit.
     */
    suspend fun confirmSale(gwConfirmation: GwConfirmation): RepositoryResponse<RemoteError, Unit>
    suspend fun confirmRefund(gwConfirmation: GwConfirmation): RepositoryResponse<RemoteError, Unit>
    suspend fun confirmCancel(gwConfirmation: GwConfirmation): RepositoryResponse<RemoteError, Unit>
}
