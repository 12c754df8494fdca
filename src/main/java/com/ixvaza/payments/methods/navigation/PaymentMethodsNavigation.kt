/*
 * Declares the two ways a caller reaches the payment methods screen: a result contract from
 * request to result, or a launch intent builder.
 */
package com.ixvaza.payments.methods.navigation

import com.ixvaza.payments.methods.model.PaymentMethodsRequest
import com.ixvaza.payments.methods.model.PaymentMethodsResult
import com.utils.geopagos.architecture.ActivityIntentBuilder
import androidx.activity.result.contract.ActivityResultContract

interface PaymentMethodsNavigation {
    val paymentsMethodsContract: ActivityResultContract<PaymentMethodsRequest, PaymentMethodsResult>
    fun getPaymentsMethodsIntent(request: PaymentMethodsRequest): ActivityIntentBuilder
}
