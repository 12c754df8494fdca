/*
 * Builds the intent that opens the receipt landing screen from a ReceiptLandingRequest, keeping
 * the request's own animation choice.
 */
package com.ixvaza.payments.receipt.landing.navigation

import android.content.Intent
import com.ixvaza.payments.receipt.landing.ReceiptLandingNavigation
import com.ixvaza.payments.receipt.landing.model.ReceiptLandingRequest
import com.ixvaza.payments.receipt.landing.ui.ReceiptLandingActivity
import o.IntentBuilder

class ToReceiptLandingNavigation : ReceiptLandingNavigation {

    override fun getReceiptLandingIntent(request: ReceiptLandingRequest): IntentBuilder {
        val intentBuilder = ReceiptLandingActivity
            .getIntentBuilder(request, request.startsWithAnimation)
        // With FLAG_ACTIVITY_FORWARD_RESULT, the result set by the opened screen goes back to the
        // activity that started the caller.
        intentBuilder.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        return intentBuilder
    }

}
