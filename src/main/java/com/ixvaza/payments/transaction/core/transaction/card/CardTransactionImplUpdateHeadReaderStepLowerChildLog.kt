package com.ixvaza.payments.transaction.core.transaction.card

/** The log entry for the connected reader that CardTransactionImplUpdateHeadReaderStep hands over (UpdateHeadReaderConnectionLog). */
internal typealias CardTransactionImplUpdateHeadReaderStepLowerChildLog = UpdateHeadReaderConnectionLog
