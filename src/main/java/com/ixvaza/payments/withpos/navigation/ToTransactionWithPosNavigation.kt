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
import com.model.geopagos.model.MaterialLoginData
import com.model.geopagos.model.MaterialMoney
import com.model.geopagos.model.MaterialSaleCart
import com.utils.geopagos.architecture.ActivityIntentBuilder

import o.IntentBuilder
import support.PaymentContract
import support.SdkConstants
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
                putSerializable(SdkConstants.MATERIAL_KEY_IS_PAYMENT, true)
                putSerializable(SdkConstants.SALE_CART_KEY, saleCart)
                putSerializable(SdkConstants.KEY_MATERIAL_LOGIN_DATA, loginData)
                putSerializable(SdkConstants.KEY_FACTURATOR, facturator)
                putSerializable(SdkConstants.KEY_PAYMENT_OPTION, paymentOption)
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
                putSerializable(SdkConstants.MATERIAL_KEY_IS_REFUND, true)
                putSerializable(SdkConstants.KEY_HISTORY_OPERATION, operation)
                putSerializable(SdkConstants.KEY_MATERIAL_LOGIN_DATA, loginData)
                putSerializable(SdkConstants.KEY_MATERIAL_AMOUNT, amount)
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
                putSerializable(SdkConstants.MATERIAL_KEY_IS_ANNULMENT, true)
                putSerializable(SdkConstants.KEY_HISTORY_OPERATION, operation)
                putSerializable(SdkConstants.KEY_MATERIAL_LOGIN_DATA, loginData)
            })
            setClass(MaterialPaymentWithQposReaderActivity::class.java)
        }
    }

    override fun getPaymentContract(): PaymentContract<PaymentRequestData, TransactionResult> {
        return object : PaymentContract<PaymentRequestData, TransactionResult> {
            override fun createIntent(context: Context, input: PaymentRequestData): Intent {
                return getPaymentIntent(input.saleCart, input.loginData, input.facturator, input.paymentOption).build(context)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): TransactionResult {
                return if (resultCode == Activity.RESULT_OK) {
                    TransactionResult.Completed
                } else {
                    TransactionResult.CameBack
                }
            }
        }
    }
}
