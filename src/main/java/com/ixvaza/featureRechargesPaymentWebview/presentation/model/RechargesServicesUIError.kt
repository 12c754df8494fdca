package com.ixvaza.featureRechargesPaymentWebview.presentation.model

/**
 * The errors the recharges screen shows. For the two that open another screen (terms, activation),
 * resultCodeOk records whether the merchant came back having done it, so the page is asked again.
 */
sealed class RechargesServicesUIError {
    class TermsAndConditionsRequired(val termsID: Int, val message: String) : RechargesServicesUIError() {
        var resultCodeOk: Boolean = false
    }

    class RechargesAndServicesPayActivationRequired(val message: String?) : RechargesServicesUIError() {
        var resultCodeOk: Boolean = false
    }

    class Other(val message: String? = null) : RechargesServicesUIError()
}
