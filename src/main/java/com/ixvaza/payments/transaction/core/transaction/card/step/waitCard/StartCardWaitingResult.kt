package com.ixvaza.payments.transaction.core.transaction.card.step.waitCard

import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.device.ReaderInfo

/** The card was read and the reader asks to go online. */
data class StartCardWaitingResult(
    val configurableReader: ConfigurableReader,
    val mustGoOnline: ReaderResult.MustGoOnline,
    val readerInfo: ReaderInfo,
    val readConfig: ReadConfig
)
