package o

/**
 * The transaction summary part of the app configuration. The summary and login view models are built
 * with it (ResultHandlerFactory passes it where they take their TaskContext), so it is that class.
 */
typealias TransactionSummaryConfiguration = TaskContext
