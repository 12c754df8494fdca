/*
 * Declares POS transaction navigation. Payment, refund and annulment are each started through an
 * IntentBuilder built from login data and the operation. Payment is the only flow that also has an
 * ActivityResultContract form.
 */
package com.ixvaza.payments.withpospublic

import com.ixvaza.model.HistoryOperation
import com.ixvaza.payments.withpospublic.models.PaymentRequestData
import com.ixvaza.payments.withpospublic.models.TransactionResult
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import o.IntentBuilder
import androidx.activity.result.contract.ActivityResultContract
import o.Store

interface TransactionWithPosNavigation {
    /**
     * facturatorData is nullable, so implementations must handle a missing Store.
     */
    fun getPaymentIntent(
        saleCart: MaterialSaleCart,
        loginData: MaterialLoginData,
        facturator: Facturator,
        facturatorData: Store?
    ): IntentBuilder

    /**
     * A refund takes a separate money amount as well as the original history operation.
     */
    fun getRefundIntent(
        saleRefund: HistoryOperation,
        loginData: MaterialLoginData,
        money: MaterialMoney
    ): IntentBuilder

    fun getAnnulmentPosIntent(
        operation: HistoryOperation,
        loginData: MaterialLoginData
    ): IntentBuilder

    val paymentContract: ActivityResultContract<PaymentRequestData, TransactionResult>
}
