/*
 * A shared no-argument handler for callers that need a callback but have no action.
 */
package com.ixvaza.platformservices.gms.location

internal object NoOpAction : () -> Unit {

    override fun invoke() {
        doNothing()
    }

    fun doNothing() = Unit

}
