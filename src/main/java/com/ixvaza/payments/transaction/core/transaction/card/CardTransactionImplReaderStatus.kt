/*
 * Exposes a Reader's status LiveData as a stateless Function1 object.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.LiveData
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.reader.ReaderStatus

internal object CardTransactionImplReaderStatus :
    Function1<Reader, LiveData<ReaderStatus>> {
    override fun invoke(reader: Reader) = reader.status

}
