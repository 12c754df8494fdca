package com.ixvaza.featureRechargesPaymentWebview.data.remote

/**
 * Why the server refused the recharges page: the merchant must accept terms first (their id and
 * the server's message), must activate recharges and service payments first, or another reason.
 */
sealed class RechargesServicesRemoteError {
    class TermsAndConditionsRequired(val termsID: Int, val message: String) : RechargesServicesRemoteError()

    class RechargesAndServicesPayActivationRequired(val message: String?) : RechargesServicesRemoteError()

    object Other : RechargesServicesRemoteError()
}
