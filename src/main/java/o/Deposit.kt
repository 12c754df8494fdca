package o

/**
 * The deposits repository's name for a deposit: the same class as support.Deposit.
 */
typealias Deposit = support.Deposit
