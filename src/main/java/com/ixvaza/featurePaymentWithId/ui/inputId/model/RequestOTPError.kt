/*
 * Closed set of OTP request error states: no error, or some other error.
 */
package com.ixvaza.featurePaymentWithId.ui.inputId.model

sealed class RequestOTPError {
    object None : RequestOTPError()
    object Other : RequestOTPError()
}
