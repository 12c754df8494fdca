package support

import o.CodeBuilder
import java.io.Serializable

/**
 * The outcome of a service or card payment as TransactionPaymentResultSuccessDeserializer reads it: a
 * Success with the card's response code and the payment's data, or a Failure (a response that could not
 * be parsed) with its message.
 */
sealed class PaymentResult : Serializable {

    class Success(
        val code: CodeBuilder,
        val amountStatus: Int,
        val balance: Double,
        val cardHolderName: String?,
        val issuerImageUrl: String?,
        val ticketURL: String?,
        val authorizationCode: String?,
        val authenticationType: String?,
        val sdk: String?,
        val referenceSaleId: Int?
    ) : PaymentResult()

    class Failure(val kind: FailureKind, val message: String, val code: CodeBuilder) : PaymentResult()

    enum class FailureKind { Parsing }
}
