/*
 * Function object that pushes each ReadConfigRequired state it receives into the shared
 * MediatorLiveData through setValue, which LiveData requires to run on the main thread.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.MediatorLiveData
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import kotlin.jvm.internal.Lambda

internal class ReadConfigRequiredStateSetter(private val stateSubject: MediatorLiveData<CardTransactionState>) : Lambda<Unit>(1), Function1<CardTransactionState.ReadConfigRequired, Unit> {
  override fun invoke(it: CardTransactionState.ReadConfigRequired) {
    stateSubject.setValue(it)
  }
}
