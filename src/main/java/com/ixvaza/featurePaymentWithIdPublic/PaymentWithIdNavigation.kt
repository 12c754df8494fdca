/*
 * Declares how a sale cart is turned into an IntentBuilder for payment with an ID.
 */
package com.ixvaza.featurePaymentWithIdPublic

import com.model.ixvaza.model.MaterialSaleCart

import o.IntentBuilder

interface PaymentWithIdNavigation {
    fun getPaymentWithIdIntent(saleCart: MaterialSaleCart): IntentBuilder
}
