/*
 * Builds the launch intents for the QPOS reader activity in three modes: payment, refund and
 * annulment. Each builder fills a Bundle with one mode flag set to true plus the serializable
 * models that mode needs, then targets the same activity class. paymentContract wraps the payment
 * builder for the Activity Result API, so callers pass a PaymentRequestData and receive a
 * TransactionResult instead of handling raw intents.
 */
package com.ixvaza.payments.withpos.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import checkout.Readers.QPOS.MaterialPaymentWithQposReaderActivity

import com.ixvaza.model.HistoryOperation
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation
import com.ixvaza.payments.withpospublic.models.PaymentRequestData
import com.ixvaza.payments.withpospublic.models.TransactionResult
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder

import o.IntentBuilder
import androidx.activity.result.contract.ActivityResultContract
import o.BundleKeys
import o.Store

internal class ToTransactionWithPosNavigation : TransactionWithPosNavigation {
    override fun getPaymentIntent(
        saleCart: MaterialSaleCart,
        loginData: MaterialLoginData,
        facturator: Facturator,
        paymentOption: Store?
    ): IntentBuilder {
        return ActivityIntentBuilder().apply {
            setData(Bundle().apply {
                // All three intents open the same activity, so they differ only in which mode flag
                // key is set and which extras come with it.
                putSerializable(BundleKeys.MATERIAL_KEY_IS_PAYMENT, true)
                putSerializable(BundleKeys.SALE_CART_KEY, saleCart)
                putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
                putSerializable(BundleKeys.KEY_FACTURATOR, facturator)
                // paymentOption is nullable; when it is null, the key is still written, with a
                // null value.
                putSerializable(BundleKeys.KEY_PAYMENT_OPTION, paymentOption)
            })
            setClass(MaterialPaymentWithQposReaderActivity::class.java)
        }
    }

    override fun getRefundIntent(
        operation: HistoryOperation,
        loginData: MaterialLoginData,
        amount: MaterialMoney
    ): IntentBuilder {
        return ActivityIntentBuilder().apply {
            setData(Bundle().apply {
                // A refund carries an explicit amount next to the original operation; an annulment
                // below carries no amount.
                putSerializable(BundleKeys.MATERIAL_KEY_IS_REFUND, true)
                putSerializable(BundleKeys.KEY_HISTORY_OPERATION, operation)
                putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
                putSerializable(BundleKeys.KEY_MATERIAL_AMOUNT, amount)
            })
            setClass(MaterialPaymentWithQposReaderActivity::class.java)
        }
    }

    override fun getAnnulmentPosIntent(
        operation: HistoryOperation,
        loginData: MaterialLoginData
    ): IntentBuilder {
        return ActivityIntentBuilder().apply {
            setData(Bundle().apply {
                // Annulment sends only the history operation and login data, with no amount or
                // cart.
                putSerializable(BundleKeys.MATERIAL_KEY_IS_ANNULMENT, true)
                putSerializable(BundleKeys.KEY_HISTORY_OPERATION, operation)
                putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
            })
            setClass(MaterialPaymentWithQposReaderActivity::class.java)
        }
    }

    /**
     * The getter builds a new contract object on each access rather than caching one.
     */
    override val paymentContract: ActivityResultContract<PaymentRequestData, TransactionResult>
        get() = object : ActivityResultContract<PaymentRequestData, TransactionResult>() {
            override fun createIntent(context: Context, input: PaymentRequestData): Intent {
                // Delegates to getPaymentIntent so that launching through the contract sends the
                // same extras as building the intent directly.
                return getPaymentIntent(input.saleCart, input.loginData, input.facturator, input.paymentOption).build(context)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): TransactionResult {
                // Only RESULT_OK maps to Completed; every other code, RESULT_CANCELED included,
                // maps to CameBack, and the result intent is never read.
                return if (resultCode == Activity.RESULT_OK) {
                    TransactionResult.Completed
                } else {
                    TransactionResult.CameBack
                }
            }
        }
}
