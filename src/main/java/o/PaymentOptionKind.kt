package o

import java.io.Serializable

/**
 * The kind of a payment option ([PaymentOption.kind]). [Option] is the card kind that a payment
 * option's paymentType names (PaymentOptionInfo.paymentOption()).
 */
sealed interface PaymentOptionKind : Serializable {
    enum class Option : PaymentOptionKind { Debit, CreditCard, Card }
}
