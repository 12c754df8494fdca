/*
 * Turns any reader service error into a recoverable InvalidDevice state on the transaction state
 * LiveData, with a retry action that posts the require-device step again.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionError
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.reader.service.ReaderServiceError

internal class InvalidDeviceErrorSetter(private val target: MutableLiveData<CardTransactionState>, private val impl: CardTransactionImpl<*, *>) :
    Function1<ReaderServiceError, Unit> {

    /**
     * The error argument is not inspected, so every ReaderServiceError maps to the same
     * InvalidDevice state.
     */
    override fun invoke(e: ReaderServiceError) {
        // The abort flag and a fresh impl.newVersion() are read when the error is set; the retry
        // wraps RequireDeviceStepPoster in OneTimeFunction0 with that version and is carried with
        // the log context factory.
        target.setValue(
            CardTransactionState.RecoverableError(
                impl.isTxAborted,
                CardTransactionError.InvalidDevice,
                OneTimeFunction0(impl.newVersion(), RequireDeviceStepPoster(impl)),
                impl.logContextFactory
            )
        )
    }
}
