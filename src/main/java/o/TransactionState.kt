package o

/** The request to open the account-info screen for [data] (the account-type screen's "Mi CBU"). */
class TransactionState(val data: TransactionRecord)
