/*
 * Declares how the app gets the screen to open at each step of sales, refunds, annulments, a
 * reader demo and security-code or document entry. Every method returns an android.util.Pair of an
 * Intent and a TransitionHelper.TRANSITION, so the caller starts that Intent and applies the
 * paired transition. No shared state or required call order is declared here.
 */
package com.ixvaza.legacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair

import com.ixvaza.model.HistoryOperation
import com.ixvaza.utils.TransitionHelper
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart

import o.Store
import support.CardData
import support.PaymentMethod
import support.ReaderData

interface IPaymentFlowManager {
    /**
     * Needs both the Facturator and the Store, while getSaleScreenCheckoutIntent takes the
     * Facturator but no Store.
     */
    fun getPaymentIntent(
        loginData: MaterialLoginData,
        saleCart: MaterialSaleCart,
        context: Context,
        fcManager: Facturator,
        paymentTypes: Store
    ): Pair<Intent, TransitionHelper.TRANSITION>

    fun getRefundIntent(
        loginData: MaterialLoginData,
        historyOp: HistoryOperation,
        context: Context,
        amount: MaterialMoney
    ): Pair<Intent, TransitionHelper.TRANSITION>

    /**
     * Annulment builders take no amount, only the HistoryOperation.
     */
    fun getAnnulationIntent(
        loginData: MaterialLoginData,
        historyOp: HistoryOperation,
        context: Context
    ): Pair<Intent, TransitionHelper.TRANSITION>

    fun getReaderDemoIntent(
        loginData: MaterialLoginData,
        context: Context
    ): Pair<Intent, TransitionHelper.TRANSITION>

    /**
     * Takes the same parameters as getRefundIntent, including the amount.
     */
    fun getRefundScreenIntent(
        loginData: MaterialLoginData,
        historyOp: HistoryOperation,
        context: Context,
        amount: MaterialMoney
    ): Pair<Intent, TransitionHelper.TRANSITION>

    fun getAnnulmentScreenIntent(
        loginData: MaterialLoginData,
        historyOp: HistoryOperation,
        context: Context
    ): Pair<Intent, TransitionHelper.TRANSITION>

    /**
     * This is the only builder without login data; it relies on a Bundle of extras supplied by the
     * caller.
     */
    fun getAfterPaymentOptionSelectionSecurityCodeDocumentIntent(
        paymentProcessor: PaymentMethod,
        paymentTypes: Store,
        context: Context,
        intentExtras: Bundle
    ): Pair<Intent, TransitionHelper.TRANSITION>

    fun getSaleScreenCheckoutIntent(
        loginData: MaterialLoginData,
        saleCart: MaterialSaleCart,
        fcManager: Facturator,
        context: Context
    ): Pair<Intent, TransitionHelper.TRANSITION>

    fun getRefundSecurityCodeDocumentIntent(
        context: Context,
        refundSaleCart: CardData,
        letsDeclineOperation: Boolean,
        cardholderInformation: MaterialLoginData,
        flowType: ReaderData,
        historyOperation: HistoryOperation,
        refundAmount: MaterialMoney
    ): Pair<Intent, TransitionHelper.TRANSITION>
}
