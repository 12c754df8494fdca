/*
 * Predicate over two arguments that is true whenever the first is non-null and ignores the second.
 */
package com.ixvaza.cps.utils.viewModel

internal object NonNullEventFilter2 : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        return p1 != null
    }
}
