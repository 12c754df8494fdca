/*
 * Publishes a reader status to the LiveData, preferring first over second. When both are null it
 * leaves the current value unchanged, and setValue requires the main thread.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.reader.reader.ReaderStatus
import androidx.lifecycle.MutableLiveData

internal class CardTransactionImplReaderStatusUpdater(
    private val readerStatus: MutableLiveData<ReaderStatus>
) : (ReaderStatus?, ReaderStatus?) -> Unit {
    override fun invoke(first: ReaderStatus?, second: ReaderStatus?) {
        if (first != null) {
            readerStatus.setValue(first)
        } else if (second != null) {
            readerStatus.setValue(second)
        }
    }
}
