package shared

/** An option that the answer names only by its numeric key. */
class PaymentOptionId(@JvmField val id: Int) : PaymentOption
