package com.ixvaza.payments.withpospublic.models

/** How a card transaction screen ended: the operation went through, or the user came back. */
sealed class TransactionResult {
    object Completed : TransactionResult()

    object CameBack : TransactionResult()
}
