/*
 * Declares the contracts a caller registers launchers with, one per transaction flow, each with
 * its own request type.
 */
package com.ixvaza.payments.withpospublic

import com.ixvaza.payments.withpospublic.models.AnnulmentRequestData
import com.ixvaza.payments.withpospublic.models.PaymentRequestData
import com.ixvaza.payments.withpospublic.models.RefundRequestData
import com.ixvaza.payments.withpospublic.models.TransactionResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Each operation goes through a ActivityResultContract that maps its request data to a TransactionResult.
 */
interface TransactionWithTopNavigation {
    /**
     * Unlike TransactionWithPosNavigation, this interface has no IntentBuilder methods, so every
     * flow goes through a contract.
     */
    val paymentContract: ActivityResultContract<PaymentRequestData, TransactionResult>
    val refundContract: ActivityResultContract<RefundRequestData, TransactionResult>
    val annulmentContract: ActivityResultContract<AnnulmentRequestData, TransactionResult>
}
