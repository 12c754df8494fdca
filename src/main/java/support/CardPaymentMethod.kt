package support

import java.io.Serializable
import o.Store

/**
 * A card payment method as the installments lookup answers it once the card is read
 * (MaterialAfterCardPaymentMethodDeserializer): its id, name and image, what it asks of the security
 * code, and the options (installments, promotions, account types) it may be paid with.
 */
class CardPaymentMethod(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val imageUrl: String,
    @JvmField val requireSecurityCodeOnPei: Boolean,
    @JvmField val requireSecurityCode: Boolean,
    @JvmField val securityCodeLength: Int,
    @JvmField val peiEnabled: Int,
    @JvmField val acceptMP: Boolean,
    @JvmField val options: List<Store>
) : Serializable
