package com.ixvaza.payments.external.model

import java.io.Serializable

/** How the external payment ended: paid, or the user went back. */
sealed class ExternalPaymentResult : Serializable {
    data object Finish : ExternalPaymentResult()

    data object GoBack : ExternalPaymentResult()
}
