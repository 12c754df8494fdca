package com.ixvaza.payments.transaction.model

/** The confirmation or reversal of an approved operation failed. */
open class TransactionAckError(val message: String?) {
    override fun toString(): String = "TransactionAckError($message)"
}
