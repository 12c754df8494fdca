package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionError
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.reader.model.operation.ReaderError
import androidx.lifecycle.MutableLiveData as SettableLiveData

internal class ReaderErrorListener(private val liveData: SettableLiveData<CardTransactionState>, private val impl: CardTransactionImpl<*, *>) : (ReaderError) -> Unit {

    override fun invoke(err: ReaderError) {
        liveData.setValue(
            CardTransactionState.RecoverableError(
                mIsTxAborted = impl.mIsTxAborted,
                error = CardTransactionError.ConnectionFailed(err.toString()),
                callback = OneTimeFunction0(impl.newVersion()) {
                    impl.mRequireDeviceStep.postValue(impl.cardTransactionStepFactory.requireDeviceStep(
                                mIsTxAborted = impl.mIsTxAborted,
                                previousStep = impl.newVersion(),
                                parent = impl.logContextFactory
                            ))
                },
                parent = impl.logContextFactory
            )
        )
    }
}
