package com.ixvaza.payments.methods.model

import java.io.Serializable

/** How the payment methods screen ended, handed back as a result extra. */
sealed class PaymentMethodsResult : Serializable {
    object Finish : PaymentMethodsResult()

    object GoBack : PaymentMethodsResult()

    object Unknown : PaymentMethodsResult()
}
