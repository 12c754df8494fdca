package model

/** How the payment-type selection screen ended (the payment methods screen reads it by position: 0 closes, 1 finishes). */
enum class PaymentTypeOptionSelectionResult {
    Cancelled,
    Completed
}
