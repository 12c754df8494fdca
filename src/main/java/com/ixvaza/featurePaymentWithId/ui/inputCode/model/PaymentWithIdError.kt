/*
 * Gives the OTP input screen a closed set of error states: None and Other.
 */
package com.ixvaza.featurePaymentWithId.ui.inputCode.model

sealed class PaymentWithIdError {
  object None : PaymentWithIdError()
  object Other : PaymentWithIdError()

}
