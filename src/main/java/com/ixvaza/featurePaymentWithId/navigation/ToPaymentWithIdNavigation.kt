/*
 * Implements the public PaymentWithIdNavigation contract by delegating to PaymentWithIdActivity's
 * intent builder. Callers holding only the interface can open this screen for a cart.
 */
package com.ixvaza.featurePaymentWithId.navigation

import com.ixvaza.featurePaymentWithId.ui.view.PaymentWithIdActivity
import com.ixvaza.featurePaymentWithIdPublic.PaymentWithIdNavigation
import com.model.ixvaza.model.MaterialSaleCart
import o.IntentBuilder

class ToPaymentWithIdNavigation : PaymentWithIdNavigation {

    override fun getPaymentWithIdIntent(cart: MaterialSaleCart): IntentBuilder {
        return PaymentWithIdActivity.getIntentBuilder(cart)
    }
}
