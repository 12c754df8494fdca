package com.ixvaza.payments.transaction.core.transaction.card

/** The same reader log entry as CardTransactionImplUpdateHeadReaderStepLowerChildLog, under the name the child log uses. */
internal typealias CardTransactionImplUpdateHeadReaderStepChildLogLowerChild = CardTransactionImplUpdateHeadReaderStepLowerChildLog
