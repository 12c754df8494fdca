package com.ixvaza.payments.transaction.model.transaction.card

/** Why a card transaction ended without approval. */
sealed class CardTransactionError {
    data class ConnectionFailed(val message: String) : CardTransactionError()
    object ConfigurationError : CardTransactionError()
    object InternalError : CardTransactionError()
    object InvalidDevice : CardTransactionError()
    data class InvalidParameter(val message: String) : CardTransactionError()

    sealed class TransactionResult : CardTransactionError() {
        sealed class Declined : TransactionResult() {
            data class OnlineDeclined(val code: String?, val processorCode: String?, val message: String?) : Declined()
            data class Other(val reason: Reason, val message: String?) : Declined() {
                enum class Reason { OfflineDeclined, ServerError, InvalidData, Unauthorized, UnableToGoOnline, CardReadError, Timeout }
            }
        }
    }
}
