package shared

/**
 * Holds the transaction data that the MagicPos callback logger writes out.
 */
class TransactionModels private constructor() {
    /** The data of one transaction. */
    class TransactionData
}
