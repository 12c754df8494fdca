package o

import java.io.Serializable

class PaymentOptionInfo(
        @JvmField val id: Int,
        @JvmField val name: String,
        @JvmField val title: String,
        @JvmField val paymentType: String,
        @JvmField val stores: ArrayList<Store>
) : Serializable {
    /**
     * Both "CASHBACK" and "DEBIT_CARD" map to Debit. Any other value, including a lower-case one,
     * throws.
     */
    fun paymentOption(): PaymentOptionKind.Option {
        return when (paymentType) {
            "CASHBACK", "DEBIT_CARD" -> PaymentOptionKind.Option.Debit
            "CREDIT_CARD" -> PaymentOptionKind.Option.CreditCard
            "CARD" -> PaymentOptionKind.Option.Card
            else -> throw IllegalArgumentException("$paymentType isn't a known paymentType.Card")
        }
    }

    companion object
}
