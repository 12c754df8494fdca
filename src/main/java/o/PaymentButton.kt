package o

/** A payment link created for a sale: its URL and the message to share it with. */
data class PaymentButton(val successUrl: String, val shareableMessage: String?)
