package o

/** Whether a chip card is in the reader when a transaction starts (RequestConfig's status). */
typealias CardState = com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus
