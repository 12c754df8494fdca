package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.reader.reader.Reader

internal object CardTransactionImplReaderStatus :
    Function1<Reader, String> {
    override fun invoke(reader: Reader) = reader.status

}
