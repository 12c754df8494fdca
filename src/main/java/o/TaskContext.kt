package o

/**
 * The context the login view models are started in (they take it at creation); as the transaction
 * summary configuration it is the data that TransactionSummaryProvider provides.
 */
class TaskContext : ProvidedData
