/*
 * Declares a contract that builds an IntentBuilder from login data and a history operation.
 */
package com.ixvaza.featurePaymentSuccessPublic

import com.ixvaza.model.HistoryOperation
import com.model.ixvaza.model.MaterialLoginData
import o.IntentBuilder

interface PaymentSuccessNavigation {
    /**
     * showOnboarding is true when a caller omits it.
     */
    fun getPaymentSuccessIntent(
        data: MaterialLoginData,
        operation: HistoryOperation,
        showOnboarding: Boolean = true,
    ): IntentBuilder
}
