/*
 * Declares a transaction step whose disconnect call reports its outcome as LiveData of type T.
 */
package com.ixvaza.payments.transaction.transaction.card.step.disconnectReader

import androidx.lifecycle.LiveData
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep

interface DisconnectReaderStep<T> : TransactionStep {
    fun disconnect(): LiveData<T>
}
