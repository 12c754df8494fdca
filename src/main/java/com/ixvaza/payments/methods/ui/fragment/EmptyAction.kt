/*
 * A single shared no-argument action whose invocation does nothing at all.
 */
package com.ixvaza.payments.methods.ui.fragment

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
