/*
 * Casts its argument to AbortStep and returns what abort() returns; a null or non-AbortStep
 * argument fails the cast.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.abort.AbortStep

internal object AbortStepAction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as AbortStep).abort()
}
