package com.ixvaza.payments.transaction.transaction.card.step.connectReader

import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.ReaderConnectionResult

/** A connected reader with what its connection answered (done, or an enablement token is wanted). */
data class ConnectConfigurableReader(
    val configurableReader: ConfigurableReader,
    val readerConnectionResult: ReaderConnectionResult
)
