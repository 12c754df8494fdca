/*
 * Reports whether at least one of two reader statuses is non-null, and is false only when both are
 * null.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.reader.reader.ReaderStatus

internal object CardTransactionImplReaderStatusAvailable : (ReaderStatus?, ReaderStatus?) -> Boolean {
    override fun invoke(first: ReaderStatus?, second: ReaderStatus?): Boolean {
        return first != null || second != null
    }
}
