package com.ixvaza.payments.transaction.core.transaction.card.step.waitCard

import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError

/** The reader failed while waiting for the card; what the step had is kept to try again. */
data class StartWaitingCardStepError(
    val readerError: ReaderError,
    val configurableReader: ConfigurableReader,
    val readerInfo: ReaderInfo,
    val readConfig: ReadConfig
)
