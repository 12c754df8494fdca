/*
 * Implements TransactionWithTopNavigation with contracts that build an empty Intent and report
 * every payment, refund and annulment as completed. They ignore the request data, the result code
 * and the returned intent. Each property is a custom getter, so every read builds a new anonymous
 * contract object. The three contracts behave the same and differ only in their input type.
 */
package com.ixvaza.payments.withpos.navigation

import android.content.Context
import android.content.Intent
import com.ixvaza.payments.withpospublic.TransactionWithTopNavigation
import com.ixvaza.payments.withpospublic.models.AnnulmentRequestData
import com.ixvaza.payments.withpospublic.models.PaymentRequestData
import com.ixvaza.payments.withpospublic.models.RefundRequestData
import com.ixvaza.payments.withpospublic.models.TransactionResult
import androidx.activity.result.contract.ActivityResultContract

internal class ToTransactionWithTopStubNavigation : TransactionWithTopNavigation {
    /**
     * A new contract instance is created on each access, so two reads of paymentContract never
     * return the same object.
     */
    override val paymentContract
        get() = object : ActivityResultContract<PaymentRequestData, TransactionResult>() {
            override fun createIntent(
                context: Context,
                input: PaymentRequestData
            ): Intent {
                // The input is not written into the intent, which has no action, component or
                // extras.
                return Intent()
            }

            // Ignores resultCode and intent, so RESULT_CANCELED and RESULT_OK both map to
            // Completed.
            override fun parseResult(resultCode: Int, intent: Intent?): TransactionResult {
                return TransactionResult.Completed
            }
        }
    override val refundContract
        get() = object : ActivityResultContract<RefundRequestData, TransactionResult>() {
            override fun createIntent(
                context: Context,
                input: RefundRequestData
            ): Intent {
                return Intent()
            }

            override fun parseResult(resultCode: Int, intent: Intent?): TransactionResult {
                return TransactionResult.Completed
            }
        }
    override val annulmentContract
        get() = object : ActivityResultContract<AnnulmentRequestData, TransactionResult>() {
            override fun createIntent(
                context: Context,
                input: AnnulmentRequestData
            ): Intent {
                return Intent()
            }

            override fun parseResult(resultCode: Int, intent: Intent?): TransactionResult {
                return TransactionResult.Completed
            }
        }
}
