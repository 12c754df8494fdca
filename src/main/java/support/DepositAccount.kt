package support

/** The deposit account sent to the server (o.Request2: bank account and fiscal id) under the name DepositAccountSerializer takes. */
typealias DepositAccount = o.Request2
