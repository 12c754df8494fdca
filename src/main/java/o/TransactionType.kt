package o

/** The kind of a card transaction (Sale, Cancel, Refund), under the name its callers use. */
typealias TransactionType = com.ixvaza.cps.model.model.transaction.TransactionType
