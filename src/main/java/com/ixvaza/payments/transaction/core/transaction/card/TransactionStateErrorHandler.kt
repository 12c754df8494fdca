/*
 * Turns a reader error raised while preparing a card transaction into a RecoverableError state
 * published on the transaction's state live data. The reader error's type chooses the
 * CardTransactionError and the retry action. Each retry is wrapped in a OneTimeFunction0 tagged
 * with a fresh transaction.newVersion().
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionError
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingError
import com.ixvaza.reader.model.operation.ReaderErrorType
import support.TransactionStateLiveData

/**
 * Can be passed directly as a (PrepareForProcessingError) -> Unit error callback; invoke only
 * forwards to publishError.
 */
internal class TransactionStateErrorHandler(
        private val stateLiveData: TransactionStateLiveData,
        private val transaction: CardTransactionImpl<*, *>
) : (PrepareForProcessingError) -> Unit {
    override fun invoke(e: PrepareForProcessingError) {
        publishError(e)
    }

    fun publishError(e: PrepareForProcessingError) {
        // Setting value replaces the current state. Every branch yields a RecoverableError,
        // reading isTxAborted and logContextFactory at the moment the error is handled.
        stateLiveData.value = when (e.readerError.type) {
            // A null reader message becomes an empty string, so InvalidParameter always receives
            // non-null text.
            ReaderErrorType.ConfigurationInvalid -> CardTransactionState.RecoverableError(
                    transaction.isTxAborted,
                    CardTransactionError.InvalidParameter(e.readerError.message ?: ""),
                    OneTimeFunction0(transaction.newVersion(), ConfigurationInvalidRetry(transaction)),
                    transaction.logContextFactory
            )

            ReaderErrorType.ConfigurationError -> {
                // This branch assigns the state itself and returns, so the outer assignment is
                // skipped for ConfigurationError.
                stateLiveData.value = CardTransactionState.RecoverableError(
                        transaction.isTxAborted,
                        CardTransactionError.ConfigurationError,
                        OneTimeFunction0(transaction.newVersion(), ConfigurationErrorRetry(transaction)),
                        transaction.logContextFactory
                )
                return
            }
            // ConnectionFailed receives the whole reader error's toString(), not only its message;
            // the final fallback passes the original error e into InternalErrorRetry.
            ReaderErrorType.ConnectionError -> CardTransactionState.RecoverableError(
                    transaction.isTxAborted,
                    CardTransactionError.ConnectionFailed(e.readerError.toString()),
                    OneTimeFunction0(transaction.newVersion(), ConnectionErrorRetry(transaction)),
                    transaction.logContextFactory
            )

            else -> CardTransactionState.RecoverableError(
                    transaction.isTxAborted,
                    CardTransactionError.InternalError,
                    OneTimeFunction0(transaction.newVersion(), InternalErrorRetry(transaction, e)),
                    transaction.logContextFactory
            )
        }
    }

}
