/*
 * Declares how a ReceiptLandingRequest is turned into an IntentBuilder that opens receipt landing.
 */
package com.ixvaza.payments.receipt.landing

import com.ixvaza.payments.receipt.landing.model.ReceiptLandingRequest
import o.IntentBuilder

interface ReceiptLandingNavigation {
    fun getReceiptLandingIntent(request: ReceiptLandingRequest): IntentBuilder
}
