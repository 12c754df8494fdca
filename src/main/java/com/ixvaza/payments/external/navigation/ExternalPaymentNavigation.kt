/*
 * Abstracts how an external payment screen is launched, exposing it as an activity result
 * contract.
 */
package com.ixvaza.payments.external.navigation

import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.payments.external.model.ExternalPaymentResult

interface ExternalPaymentNavigation {
    /**
     * Launching takes a request, and the callback receives the result.
     */
    fun getExternalPaymentContract(): ActivityResultContract<ExternalPaymentRequest, ExternalPaymentResult>
}
