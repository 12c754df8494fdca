package com.ixvaza.payments.transaction.model.transaction.card

import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.reader.model.card.AdditionalCardData

/** How the card is to be read: the read modes, the timeout, the card's insertion state, amount and extra data. */
data class ReadConfig(
    val readModes: Set<CardReadMode>,
    val timeoutInMills: Long,
    val cardInsertionStatus: CardInsertionStatus,
    val transactionTotal: TransactionTotal,
    val additionalCardData: AdditionalCardData? = null
)
