/*
 * Closed set of recharge and service payment failures, so a `when` over it can cover every case
 * without an else branch.
 */
package com.ixvaza.featureRechargesPaymentWebview.services

import o.OperationResult as ErrorModel

sealed class RechargesServicesError {

    data class TermsAndConditionsRequired(val termsID: Int, private val message: String) :
        RechargesServicesError() {
        fun getMessage(): String = message
    }

    data class RechargesAndServicesPayActivationRequired(private val message: String?) :
        RechargesServicesError() {
        /**
         * Unlike the terms case, this message may be null, so callers must handle missing text.
         */
        fun getMessage(): String? = message
    }

    data class Other(val error: ErrorModel) : RechargesServicesError()
}
