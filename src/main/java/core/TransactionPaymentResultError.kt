package core

import java.io.Serializable

/**
 * A refused payment as TransactionPaymentResultErrorDeserializer reads the server's answer: its kind
 * (a possible duplicate, a PEI token required, a transaction or amount limit reached, another error, or
 * an answer that could not be parsed), the server's message and, for the last two, the error's code.
 */
sealed class TransactionPaymentResultError : Serializable {

    class Failure(val type: ErrorType, val message: String, val detail: ErrorDetail? = null) : TransactionPaymentResultError()

    enum class ErrorType { PossibleDuplicate, PeiTokenRequired, LimitTransactionReached, LimitAmountReached, Other, Parsing }
}
