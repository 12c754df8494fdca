package o

/** Which companies the companies screen lists: phone top-ups or bill payments. */
enum class PaymentValues {
    RECHARGES,
    SERVICES
}
