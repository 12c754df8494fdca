/*
 * Function object with no state that returns false on every invocation.
 */
package com.ixvaza.payments.transaction.transaction.card

internal object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean =
        false
}
