package shared

import java.io.Serializable

/** An option of a card payment method as the lookup before the card is read answers it (MaterialBeforeCardPaymentMethodDeserializer). */
interface PaymentOption : Serializable
