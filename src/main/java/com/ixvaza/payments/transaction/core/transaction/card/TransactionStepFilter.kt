/*
 * Returns true exactly when the first argument, cast to TransactionStep, is non-null; the second
 * argument is only cast to Reader.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.reader.reader.Reader

internal object TransactionStepFilter : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = p1 as TransactionStep?
        p2 as Reader?
        return step != null
    }
}
