/*
 * Turns a reader error into a RecoverableError state and publishes it with setValue, so it must be
 * called on the main thread. The state carries the current abort flag and a ConnectionFailed error
 * built from the error's string form. It also carries a one-time retry callback that posts a fresh
 * require-device step.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionError
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.reader.model.operation.ReaderError
import androidx.lifecycle.MutableLiveData

internal class ReaderErrorListener(private val liveData: MutableLiveData<CardTransactionState>, private val impl: CardTransactionImpl<*, *>) : (ReaderError) -> Unit {

    override fun invoke(err: ReaderError) {
        liveData.setValue(
            CardTransactionState.RecoverableError(
                mIsTxAborted = impl.isTxAborted,
                error = CardTransactionError.ConnectionFailed(err.toString()),
                callback = OneTimeFunction0(impl.newVersion()) {
                    // postValue is used here, so the retry can run from any thread, and the new
                    // step gets its own newVersion() value separate from the callback's.
                    impl.requireDeviceStep.postValue(impl.cardTransactionStepFactory.requireDeviceStep(
                                isCancelled = impl.isTxAborted,
                                version = impl.newVersion(),
                                logContextFactory = impl.logContextFactory
                            ))
                },
                logContextFactory = impl.logContextFactory
            )
        )
    }
}
