/*
 * Registers two Koin factory bindings that connect the legacy interfaces to concrete
 * implementations. The payment-flow binding is an anonymous adapter. Each of its methods passes
 * its arguments, unchanged and in the same order, to the matching static method of
 * MaterialPaymentFlowManager and returns that result: a pair of the Intent to launch and the
 * transition to use with it. The professional-account binding builds UrlProfessionalAccount from
 * the AppConfiguration resolved out of the same container, so that configuration must be
 * resolvable whenever this binding is requested.
 */
package com.ixvaza.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import com.ixvaza.legacy.IPaymentFlowManager
import com.ixvaza.legacy.IUrlProfessionalAccount
import com.ixvaza.model.HistoryOperation
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager
import com.ixvaza.utils.TransitionHelper
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import o.Store
import support.CardData as closeWithError
import support.PaymentMethod as dismissWithAnimation
import support.ReaderData as hasCustomOnError
import org.koin.core.module.Module

/**
 * The bindings are declared on this module value and take effect only once the module is loaded
 * into a Koin application.
 */
val legacyModule = Module(false).apply {
    // Declared as a factory rather than a single, so each resolution creates a new adapter object;
    // the adapter holds no state, so these instances are interchangeable.
    factory<IPaymentFlowManager> {
        // The object has no fields and everything it returns comes from
        // MaterialPaymentFlowManager, so behaviour changes belong there, while a new interface
        // method needs another forwarder here.
        object : IPaymentFlowManager {
            override fun getPaymentIntent(
                loginData: MaterialLoginData,
                saleCart: MaterialSaleCart,
                context: Context,
                facturator: Facturator,
                store: Store
            ): Pair<Intent, TransitionHelper.TRANSITION> = MaterialPaymentFlowManager.getPaymentIntent(
                loginData,
                saleCart,
                context,
                facturator,
                store
            )

            override fun getRefundIntent(
                loginData: MaterialLoginData,
                historyOperation: HistoryOperation,
                context: Context,
                money: MaterialMoney
            ): Pair<Intent, TransitionHelper.TRANSITION> = MaterialPaymentFlowManager.getRefundIntent(
                loginData,
                historyOperation,
                context,
                money
            )

            override fun getAnnulationIntent(
                loginData: MaterialLoginData,
                historyOperation: HistoryOperation,
                context: Context
            ): Pair<Intent, TransitionHelper.TRANSITION> =
                MaterialPaymentFlowManager.getAnnulationIntent(loginData, historyOperation, context)

            override fun getReaderDemoIntent(
                loginData: MaterialLoginData,
                context: Context
            ): Pair<Intent, TransitionHelper.TRANSITION> =
                MaterialPaymentFlowManager.getReaderDemoIntent(loginData, context)

            /**
             * The parameter types use the aliases imported above, so dismissWithAnimation is
             * support.PaymentMethod under another name, and the manager receives the same object.
             */
            override fun getAfterPaymentOptionSelectionSecurityCodeDocumentIntent(
                selection: dismissWithAnimation,
                store: Store,
                context: Context,
                bundle: Bundle
            ): Pair<Intent, TransitionHelper.TRANSITION> =
                MaterialPaymentFlowManager.getAfterPaymentOptionSelectionSecurityCodeDocumentIntent(
                    selection,
                    store,
                    context,
                    bundle
                )

            /**
             * Arguments pass through by position, and here context comes first rather than
             * loginData as in most other forwarders, so both parameter lists must stay aligned
             * when either signature changes.
             */
            override fun getRefundSecurityCodeDocumentIntent(
                context: Context,
                amount: closeWithError,
                requireAmount: Boolean,
                loginData: MaterialLoginData,
                paymentType: hasCustomOnError,
                operation: HistoryOperation,
                money: MaterialMoney
            ): Pair<Intent, TransitionHelper.TRANSITION> = MaterialPaymentFlowManager.getRefundSecurityCodeDocumentIntent(
                context,
                amount,
                requireAmount,
                loginData,
                paymentType,
                operation,
                money
            )

            /**
             * Here the Context parameter is named activity and comes last, and it is forwarded in
             * that same last position.
             */
            override fun getSaleScreenCheckoutIntent(
                loginData: MaterialLoginData,
                saleCart: MaterialSaleCart,
                facturator: Facturator,
                activity: Context
            ): Pair<Intent, TransitionHelper.TRANSITION> = MaterialPaymentFlowManager.getSaleScreenCheckoutIntent(
                loginData,
                saleCart,
                facturator,
                activity
            )

            override fun getAnnulmentScreenIntent(
                loginData: MaterialLoginData,
                historyOperation: HistoryOperation,
                context: Context
            ): Pair<Intent, TransitionHelper.TRANSITION> = MaterialPaymentFlowManager.getAnnulmentScreenIntent(
                loginData,
                historyOperation,
                context
            )

            override fun getRefundScreenIntent(
                loginData: MaterialLoginData,
                historyOperation: HistoryOperation,
                context: Context,
                money: MaterialMoney
            ): Pair<Intent, TransitionHelper.TRANSITION> = MaterialPaymentFlowManager.getRefundScreenIntent(
                loginData,
                historyOperation,
                context,
                money
            )
        }
    }

    // Also a factory, so each request builds a fresh UrlProfessionalAccount around whatever
    // AppConfiguration the container returns at that moment.
    factory<IUrlProfessionalAccount> {
        // get() takes AppConfiguration from the declared type, and resolution throws at request
        // time if no binding for it is loaded.
        val configuration: AppConfiguration = get()
        UrlProfessionalAccount(configuration)
    }
}
