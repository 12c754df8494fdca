package o

/**
 * A fee line of an account movement (TransactionRecord3.contexts): its label and amount, a
 * MovementTaxDetail (title, value). Not Gson's JsonDeserializationContext, which the other files of this package
 * import by its full name.
 */
typealias JsonDeserializationContext = MovementTaxDetail
