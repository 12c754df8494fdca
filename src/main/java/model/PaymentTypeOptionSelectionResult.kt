package model

/** How the payment-type selection screen ended. */
enum class PaymentTypeOptionSelectionResult {
    Completed,
    Cancelled
}
