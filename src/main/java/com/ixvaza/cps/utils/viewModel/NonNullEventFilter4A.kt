/*
 * Four-argument predicate that returns true when the first argument is non-null; the others are
 * ignored.
 */
package com.ixvaza.cps.utils.viewModel

internal object NonNullEventFilter4A : (Any?, Any?, Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Boolean {
        return p1 != null
    }
}
