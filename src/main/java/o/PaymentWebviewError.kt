package o

/** Why the payment web view could not be shown. */
sealed class PaymentWebviewError {

    /** The merchant has to accept the terms and conditions of termsID first. */
    data class TermsAndConditions(val termsID: Int, val message: String) : PaymentWebviewError()

    data class Generic(val message: String?) : PaymentWebviewError()
}
