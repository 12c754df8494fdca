/*
 * Common contract for card transaction steps, reporting whether each step can be aborted.
 */
package com.ixvaza.payments.transaction.transaction.card.step

interface TransactionStep {
    fun canAbort(): Boolean
}
