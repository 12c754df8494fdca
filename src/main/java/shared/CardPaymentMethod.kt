package shared

import java.io.Serializable

/** A card payment method as the lookup before the card is read answers it, with its options. */
class CardPaymentMethod(
    @JvmField val issuerId: Int,
    @JvmField val name: String,
    @JvmField val imageUrl: String,
    @JvmField val iconUrl: String,
    @JvmField val paymentOptions: List<PaymentOption>
) : Serializable
