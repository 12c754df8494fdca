package o

/**
 * What the service bill list reports to its screen through the view model's result holder: no bills
 * for the account, or an error with its message (ServicePaymentViewModel publishes
 * both; ServiceBillSelectionFragment shows each).
 */
sealed class AlertResult {
    /** The service has no bills to pay for the account. */
    object Empty : AlertResult()

    /** A failure whose text travels on the holder's label (the bill screen's Failure branch). */
    object Failure : AlertResult()

    /** Loading the bills failed, or the service was not found; the message says which. */
    class Error(val message: String?) : AlertResult()
}
