package com.ixvaza.featureRechargesPaymentWebview.services

import support.ErrorModel

sealed class RechargesServicesError {

    data class TermsAndConditionsRequired(val termsID: Int, private val message: String) :
        RechargesServicesError() {
        fun getMessage(): String = message
    }

    data class RechargesAndServicesPayActivationRequired(private val message: String?) :
        RechargesServicesError() {
        fun getMessage(): String? = message
    }

    data class Other(val error: ErrorModel) : RechargesServicesError()
}
