package com.ixvaza.payments.transaction.transaction.card.step.confirmation

import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.device.ReaderInfo

/** The merchant confirmed the read card; what the online step needs to process it. */
data class Confirmation(
    val cardConfirmation: CardTransactionConfirmation,
    val configurableReader: ConfigurableReader,
    val readerResult: ReaderResult.MustGoOnline,
    val info: ReaderInfo,
    val total: TransactionTotal
)
